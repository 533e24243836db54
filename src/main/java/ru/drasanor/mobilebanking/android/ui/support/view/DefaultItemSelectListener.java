/*
 * ItemSelectListener that does nothing and always returns false from onItemSelect.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

class DefaultItemSelectListener
    implements ItemSelectListener
{

    DefaultItemSelectListener()
    {
        super();
    }

    @Override
    public boolean onItemSelect()
    {
        return false;
    }
}
