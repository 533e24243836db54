/*
 * Case-insensitive prefix matcher used to filter the search items.
 */
package ru.drasanor.mobilebanking.android.ui.test.components;

import android.text.TextUtils;

import unnamed.ValueMatcher;

final class PrefixFilter implements ValueMatcher
{
    private final String prefix;

    PrefixFilter( TestSearchbarActivity activity, String prefix )
    {
        this.prefix = prefix;
    }

    @Override
    public final boolean matches( Object value )
    {
        // A null or empty prefix matches nothing, so a cleared query yields no results; every
        // value must be a String.
        return !TextUtils.isEmpty(prefix) && ((String)value).toLowerCase().startsWith( prefix.toLowerCase() );
    }
}
