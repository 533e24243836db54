/*
 * ListView locked to a multiple-choice ArrayAdapter. setAdapter throws, so data goes in only
 * through setData, which installs the adapter via super and switches to CHOICE_MODE_MULTIPLE.
 * setCheckedData and getCheckedItems rely on that mode already being set.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class MultipleChoiceListView extends ListView {

    public MultipleChoiceListView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public MultipleChoiceListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleChoiceListView(final Context context) {
        super(context);
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        throw new RuntimeException("This component doesn't support custom adapter. Use setData method to supply some data to show.");
    }

    public void setData(final List data) {
        super.setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_list_item_multiple_choice, data));
        super.setChoiceMode(CHOICE_MODE_MULTIPLE);
    }

    public void setCheckedData(final List checkedData) {
        for (int i = 0; i < getCount(); i++) {
            // Only adds checks and never clears existing ones; checkedData must not be null.
            if (checkedData.contains(getItemAtPosition(i))) {
                setItemChecked(i, true);
            }
        }
    }

    public final List getCheckedItems() {
        SparseBooleanArray positions = getCheckedItemPositions();
        List checkedItems = new ArrayList();
        for (int i = 0; i < positions.size(); i++) {
            // The array can hold positions whose value turned false after being unchecked, so each
            // value is tested; items come back as strings.
            if (positions.valueAt(i)) {
                checkedItems.add(getAdapter().getItem(positions.keyAt(i)).toString());
            }
        }
        return checkedItems;
    }

}
