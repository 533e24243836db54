/*
 * Keeps the panels in the order they were added and copies an amount to all of them. It also holds
 * construction state that ConverterPanel reads and advances: the last 'to' field for focus
 * chaining and the running id offset.
 */
package ru.drasanor.mobilebanking.android.ui.currency;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class ConverterPanelList {
	private List<ConverterPanel> panels;

	private View lastSumView;

	private int index;

	ConverterPanelList(CurrencyConverterActivity activity) {
		panels = new ArrayList<ConverterPanel>();
	}

	public final void addConverter(ConverterPanel converter) {
		panels.add(converter);
	}

	public final void propagateSum(String sum, boolean fromField) {
		for (ConverterPanel converter : panels) {
			converter.setSum(sum, fromField);
		}
	}

	public final ConverterPanel getFirst(int firstItemIndex) {
		return panels.get(0);
	}

	public final View getLastSumView() {
		return lastSumView;
	}

	public final void setLastSumView(View view) {
		lastSumView = view;
	}

	public final int getIndex() {
		return index;
	}

	public final void setIndex(int index) {
		this.index = index;
	}
}
