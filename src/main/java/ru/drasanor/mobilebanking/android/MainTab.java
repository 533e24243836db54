/*
 * Tabs of the main screen; OfferClickListener navigates by a tab's name.
 */
package ru.drasanor.mobilebanking.android;

public enum MainTab {
    OPERATIONS, FINANCES, MESSAGES, SETTINGS
}
