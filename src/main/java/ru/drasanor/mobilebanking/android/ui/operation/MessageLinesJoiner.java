/*
 * Converter that turns a String array into one newline-separated string, so {"a","b"} becomes "a"
 * and "b" on two lines.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.text.TextUtils;

import java.util.Arrays;

import unnamed.Converter;

final class MessageLinesJoiner
    implements Converter
{

    MessageLinesJoiner()
    {
        this((byte) 0);
    }

    private MessageLinesJoiner(byte byte0)
    {
    }

    public final Object convert(Object obj)
    {
        String as[] = (String[])obj;
        return TextUtils.join("\n", Arrays.asList(as));
    }
}
