/*
 * Supplies CourseRow items to a list, drawing at most one row in the expanded layout, tracked by
 * expandedPosition, where -1 means none. getItemViewType and getViewTypeCount make the list
 * recycle views per layout, so the convertView given to getView already has the chosen layout.
 * Each row is bound by property name through ViewBinder, first from the row and then from its
 * Course, and DM_COURSE rows get their own number format and extra-info template.
 */
package ru.drasanor.mobilebanking.android.ui.currency;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.protocol.currency.Course;
import ru.drasanor.mobilebanking.protocol.currency.CourseType;

import unnamed.BeanPropertyAdapterFactory;
import unnamed.CourseIconConverter;
import unnamed.DecimalNumberConverter;
import unnamed.ItemListAdapter;
import unnamed.ViewBinder;

final class CourseListAdapter extends ItemListAdapter {
	private CurrencyActivity activity;

	private int expandedPosition = -1;

	public CourseListAdapter(CurrencyActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		int resource;
		if (position == expandedPosition) {
			resource = R.layout.course_list_row_expanded;
		} else {
			resource = R.layout.course_list_row;
		}

		final View view = ViewHelper.inflateIfNull(activity, convertView, resource);

		int rowBackgroundId;
		// Even positions 0, 2, 4 get the even_row colour and odd ones white; the colour is set
		// every time because recycled views keep the last one.
		if (position % 2 == 0) {
			rowBackgroundId = R.color.even_row;
		} else {
			rowBackgroundId = android.R.color.white;
		}

		view.setBackgroundColor(activity.getResources().getColor(rowBackgroundId));

		CourseRow row = (CourseRow) getItemAt(position);

		DecimalNumberConverter converter;
		if (isDm(row)) {
			converter = new DecimalNumberConverter();
		} else {
			converter = new DecimalNumberConverter("###,##0.0000");
		}
		// Bind common fields
		new ViewBinder(view).setPropertyAdapterFactory(
				new BeanPropertyAdapterFactory(row))
				.bindProperty("centralBankPrice")
				.withConverter(converter)
				.bindProperty("cbCompareToPrevious")
				.withConverter(new CourseIconConverter()).build().bind(row);

		// Bind currency-specific fields
		ViewBinder currencyBinder = new ViewBinder(view)
				.setPropertyAdapterFactory(
						new BeanPropertyAdapterFactory(row.getCurrency()))
				.bindStaticValueToViewTag(
						(Object) Course
								.getDisplayName(row.getCurrency()
										.getCurrencyBuy()), "displayName")
				.bindProperty("buyPrice")
				.withConverter(new DecimalNumberConverter())
				.bindProperty("sellPrice")
				.withConverter(new DecimalNumberConverter())
				.bindProperty("compareToPreviousSell")
				.withConverter(new CourseIconConverter())
				.bindProperty("compareToPreviousBuy")
				.withConverter(new CourseIconConverter());

		int extraInfoTemplateId;
		if (isDm(row)) {
			extraInfoTemplateId = R.string.courses_extra_metals;
		} else {
			extraInfoTemplateId = R.string.courses_extra;
		}

		Course currency = row.getCurrency();
		// The template receives the display name, the description and the multiplicity of the
		// bought currency, in that order.
		String extraInfo = String
				.format(activity.getString(extraInfoTemplateId), Course
						.getDisplayName(currency.getCurrencyBuy()), Course
						.getDescription(currency.getCurrencyBuy()), currency
						.getMultiplicity());
		currencyBinder.bindStaticValueToViewTag((Object) extraInfo, "extraInfo").build()
				.bind(row.getCurrency());

		return view;
	}

	private static boolean isDm(CourseRow row) {
		return CourseType.DM_COURSE.equals(row.getCurrency().getType());
	}

	/**
	 * Example: with row 3 expanded, toggling 5 moves the expansion to 5 and toggling 5 again
	 * clears it; notifyDataSetChanged makes the list redraw so the old row returns to the plain
	 * layout.
	 */
	public final void toggleExpanded(int position) {
		// If the row is already expanded - collapse it.
		if (expandedPosition == position) {
			expandedPosition = -1;
		} else {
			expandedPosition = position;
		}
		notifyDataSetChanged();
	}

	public final int getExpandedPosition() {
		return expandedPosition;
	}

	@Override
	public final int getItemViewType(int position) {
		// Types must stay between 0 and getViewTypeCount() minus one; 1 marks the expanded layout.
		if (position == expandedPosition) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public final int getViewTypeCount() {
		return 2;
	}
}
