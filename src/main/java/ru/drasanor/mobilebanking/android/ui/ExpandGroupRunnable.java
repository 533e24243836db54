/*
 * Deferred action posted by GroupExpandListener that selects the just-expanded group in that
 * listener's list view, which brings the group into view.
 */
package ru.drasanor.mobilebanking.android.ui;

final class ExpandGroupRunnable implements Runnable {
    private GroupExpandListener parent;
    private int groupPosition;
    
    /**
     * Конструктор.
     */
    ExpandGroupRunnable(GroupExpandListener parent, int groupPosition) {
        this.parent = parent;
        this.groupPosition = groupPosition;
    }

    @Override
    public void run() {
        parent.listView.setSelectedGroup(groupPosition);    
    }
}
