/*
 * Draws a menu of MenuEntry items with two row kinds. Separator entries become group header rows
 * showing only the label, and other entries become rows with a label, a description and an icon.
 * getItemViewType and getViewTypeCount let a list reuse a row only for an entry of the same kind,
 * and isEnabled makes separators unclickable.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import unnamed.BeanPropertyAdapterFactory;
import unnamed.ItemListAdapter;
import unnamed.ViewBinder;

final class ListRowAdapter extends ItemListAdapter
{
    public ListRowAdapter(Context context, Resources resources)
    {
        super(context);
        this.context = context;
        this.resources = resources;
    }

    @Override
    public final View getView(int index, View view, ViewGroup viewGroup)
    {
        // Type 1 means a separator, as getItemViewType decides, so a passed-in view here comes
        // from the list_group_row branch.
        if (getItemViewType(index) == 1) {
            TextView textView = (TextView) ViewHelper.inflateIfNull(context, view, R.layout.list_group_row);
            view = textView;
            textView.setText(((MenuEntry) getItemAt(index)).getLabel());
        } else {
            view = ViewHelper.inflateIfNull(context, view, R.layout.help_list_row);
            MenuEntry item = (MenuEntry) getItemAt(index);
            // Copies the entry's label and description properties into the row's views through
            // bean accessors. Then the icon is looked up from the entry's icon id.
            new ViewBinder(view, new BeanPropertyAdapterFactory(MenuEntry.class)).bindProperties(new String[] {
                    "label",
                    "description" }).build().bind(item);
            ((ImageView) view.findViewById(R.id.iconImageView)).setImageDrawable(resources.getDrawable(item.getIconId()));
        }
        return view;
    }

    @Override
    public final int getViewTypeCount()
    {
        return 2;
    }

    @Override
    public final int getItemViewType(int index)
    {
        return ((MenuEntry)getItemAt(index)).isSeparator() ? 1 : 0;
    }

    @Override
    public final boolean isEnabled(int index)
    {
        return !((MenuEntry)getItemAt(index)).isSeparator();
    }

    private Context context;
    private Resources resources;
}
