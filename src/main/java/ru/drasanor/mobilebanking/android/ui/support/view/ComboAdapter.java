/*
 * Supplies the rows of a ComboBox dropdown, showing each item as one line of text made by a
 * PropertyAccessor. Items must come through setObjects2 together with that accessor. The inherited
 * setItems always throws, so no list can arrive without a formatter.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import unnamed.ItemListAdapter;
import unnamed.PropertyAccessor;
import unnamed.PropertyAccessors;

final class ComboAdapter extends ItemListAdapter
{
    private ComboBox combo;
    private PropertyAccessor extractor;

    public ComboAdapter(ComboBox combo, Context context)
    {
        super(context);
        this.combo = combo;
        combo.extractor = PropertyAccessors.getDefaultAccessor();
    }

    @Override
    public final void setItems(List items)
    {
        throw new UnsupportedOperationException(
                "Use method setObjects(List<T>, ItemInfoExtractor) instead of this method");
    }

    /**
     * The accessor is stored before the parent receives the items. getView formats every row with
     * it.
     */
    public final void setObjects2(List items, PropertyAccessor pa)
    {
        extractor = pa;
        super.setItems(items);
    }

    @Override
    public final View getView(int n, View view, ViewGroup viewgroup)
    {
        // The cast assumes that the view returned for simple_spinner_dropdown_item is a TextView.
        TextView textView = (TextView) ViewHelper.inflateIfNull(combo.getContext(),
                view, R.layout.simple_spinner_dropdown_item);
        Object obj = getItemAt(n);
        textView.setText(extractor.format(obj));
        return textView;
    }
}
