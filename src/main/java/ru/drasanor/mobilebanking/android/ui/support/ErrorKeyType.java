/*
 * Chooses whether ErrorDisplayManager matches errors to views by view id or by view tag.
 */
package ru.drasanor.mobilebanking.android.ui.support;

public enum ErrorKeyType {
    VIEW_TAG,
    VIEW_ID;
}
