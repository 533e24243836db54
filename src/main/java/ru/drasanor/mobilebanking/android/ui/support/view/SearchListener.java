/*
 * Receives search text, with justChanged true for typing and false for an Enter submit.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

public interface SearchListener {

    void onSearch(String text, boolean justChanged);
}
