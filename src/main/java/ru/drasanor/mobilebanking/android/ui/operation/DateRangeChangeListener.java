/*
 * Reacts to any change of the operations screen's date range by starting an OrderHistoryLoader
 * that gets the activity as both of its constructor arguments.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import ru.drasanor.mobilebanking.android.ui.support.view.ToggleListener;

final class DateRangeChangeListener implements ToggleListener {
    private OperationsActivity activity;

    DateRangeChangeListener(OperationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void setActive(boolean active) {
        // Runs on every call, whether active is true or false.
        new OrderHistoryLoader(this.activity, this.activity).execute(new Void[0]);
    }
}
