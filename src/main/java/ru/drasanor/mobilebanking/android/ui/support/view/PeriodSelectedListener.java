/*
 * Spinner callback that turns the selected position into a period through the selector's
 * periodSource and applies it; clearing the selection leaves the current period in place.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.view.View;
import android.widget.AdapterView;

public final class PeriodSelectedListener implements AdapterView.OnItemSelectedListener {

    private RangeSelector selector;

    public PeriodSelectedListener(RangeSelector selector) {
        this.selector = selector;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        selector.applyPeriod(selector.periodSource.fromIndex(position));
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }

}
