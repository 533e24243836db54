/*
 * Lays out every item an adapter produces as a stack of child views, with no view recycling.
 * setAdapter links the adapter back to this view and calls rebuildItems. rebuildItems discards all
 * children and asks the adapter for each item view anew. A click on a row's wrapper goes to an
 * ItemClickListener that carries the row's position.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import ru.drasanor.mobilebanking.android.MobileBankingApplication;
import ru.drasanor.mobilebanking.android.StyleableIds;

/**
 * Вьюшка, представляющая из себя список кастомных элементов
 */
public class CustomListView extends LinearLayout {
	/**
	 * Обработчик нажатия на список
	 */
	ItemClickCallback itemClickListener;
	/**
	 * Адаптер для работы с данными
	 */
	ListAdapterBase adapter;
	/**
	 * Отображать ли разделители между элементами списка
	 */
	private boolean showDividers = true;
	private boolean nonSelectable;

	public CustomListView(Context context) {
		super(context);
		readAttributes(context, null);
	}

	public CustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	/**
	 * Reads two booleans from the CustomListView styleable by index: 0 turns dividers on or off
	 * (default on), and 1 makes rows non-selectable (default off). Without attributes, the field
	 * defaults stand.
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		setOrientation(LinearLayout.VERTICAL);
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.CustomListView);
			showDividers = a.getBoolean(0, true);
			nonSelectable = a.getBoolean(1, false);
		}
	}

	public void setAdapter(ListAdapterBase adapter) {
		this.adapter = adapter;
		if (adapter != null) {
			// The back-reference lets the adapter reach this list; with a null adapter, the
			// rebuild just leaves the list empty.
			adapter.listView = this;
		}
		rebuildItems();
	}

	public void setItemClickListener(ItemClickCallback itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	/**
	 * Перегенерировать список
	 */
	public final void rebuildItems() {
		removeAllViews();
		if (adapter != null) {
			for (int i = 0; i < adapter.getCount(); i++) {
				LinearLayout ll = new LinearLayout(getContext());
				ll.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
				ll.setOrientation(LinearLayout.VERTICAL);
				ll.setBackgroundResource(android.R.drawable.list_selector_background);
				// Non-selectable rows are neither focusable nor clickable, and they get no click
				// listener below.
				ll.setFocusable(!nonSelectable);
				ll.setClickable(!nonSelectable);
				View itemView = adapter.getView(i);
				ll.addView(itemView);
				if (showDividers) {
					LinearLayout sep = new LinearLayout(MobileBankingApplication.getInstance());
					// The one-pixel divider sits inside each row's wrapper, under the item view,
					// so the last row gets one too.
					sep.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, 1));
					sep.setBackgroundResource(android.R.drawable.divider_horizontal_bright);
					ll.addView(sep);
				}
				addView(ll);
				if (!nonSelectable) {
					ll.setOnClickListener(new ItemClickListener(this, i));
				}
			}
			adapter.getCount();
		}
		invalidate();
	}
}
