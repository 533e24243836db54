/*
 * Reloads the statement of a UserObjectView whenever its range selector toggles. Every call,
 * whether active or not, starts a fresh StatementTask with the view's own context.
 */
package ru.drasanor.mobilebanking.android.ui;

import ru.drasanor.mobilebanking.android.ui.support.view.ToggleListener;

final class StatementRangeChangeListener
    implements ToggleListener
{

    private UserObjectView view;

    StatementRangeChangeListener(UserObjectView userobjectview)
    {
        this(userobjectview, (byte)0);
    }

    /**
     * The byte argument is ignored; the package constructor forwards here with zero.
     */
    private StatementRangeChangeListener(UserObjectView userobjectview, byte byte0)
    {
        view = userobjectview;
    }

    @Override
    public final void setActive(boolean flag)
    {
        StatementTask statementtask = new StatementTask(view, view.getContext());
        statementtask.execute(new Void[0]);
    }
}
