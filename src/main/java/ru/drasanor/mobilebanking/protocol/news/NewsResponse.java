/*
 * Response carrying the news items array, returned as stored and null until filled.
 */
package ru.drasanor.mobilebanking.protocol.news;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class NewsResponse implements ReflectMe {

    private News[] items;

    public final News[] getItems() {
        return items;
    }

}
