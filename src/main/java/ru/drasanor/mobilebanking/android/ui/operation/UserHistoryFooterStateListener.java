/*
 * When the history footer's state changes, reloads the order history adapter of the operations
 * activity, which attaches this listener in onCreate.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import ru.drasanor.mobilebanking.android.ui.support.view.Clearable;

final class UserHistoryFooterStateListener implements Clearable {
    private OperationsActivity activity;

    UserHistoryFooterStateListener(OperationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void clear() {
        this.activity.userOrderHistoryAdapter.reload();
    }
}
