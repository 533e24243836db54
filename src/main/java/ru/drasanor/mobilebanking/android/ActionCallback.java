/*
 * Single-method callback whose perform() runs a caller-supplied action.
 */
package ru.drasanor.mobilebanking.android;

public interface ActionCallback {
    void perform();
}
