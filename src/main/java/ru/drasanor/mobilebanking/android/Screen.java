/*
 * Top-level screens of the app as a fixed set of constants.
 */
package ru.drasanor.mobilebanking.android;

public enum Screen {
    MAIN, ATMS, COURSES, SETTINGS
}
