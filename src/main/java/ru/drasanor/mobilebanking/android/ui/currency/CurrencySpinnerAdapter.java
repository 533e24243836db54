/*
 * Adapter for a spinner of currency codes. The closed spinner shows the code's icon and display
 * name; each drop-down row shows its description, icon and a radio image that is on only for
 * selectedCode. Values reach views by tag through ViewBinder, and both methods reuse convertView
 * when one is given.
 */
package ru.drasanor.mobilebanking.android.ui.currency;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.protocol.currency.Course;

import unnamed.BeanPropertyAdapterFactory;
import unnamed.ViewBinder;

final class CurrencySpinnerAdapter extends ArrayAdapter<String> {
	private CurrencyConverterActivity context;

	/**
	 * Set only in the constructor, so marking another code as selected needs a new adapter.
	 */
	private String selectedCode;

	public CurrencySpinnerAdapter(CurrencyConverterActivity context,
			String selectedCode, List<String> items) {
		super(context, R.layout.courses_converter_spinner, items);
		this.context = context;
		this.selectedCode = selectedCode;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View result = ViewHelper.inflateIfNull(context, convertView,
				R.layout.courses_converter_spinner);

		String item = getItem(position);
		new ViewBinder(result, new BeanPropertyAdapterFactory(item))
				.bindStaticValueToViewTag((Object) item, "Name").withConverter(
						new CurrencyNameMapper(context)).bindStaticValueToViewTag(
						(Object) item, "Icon").withConverter(
						new CurrencyIconMapper(context)).build().bind(item);

		return result;
	}

	@Override
	public View getDropDownView(int position, View convertView,
			ViewGroup parent) {
		View result = ViewHelper.inflateIfNull(context, convertView,
				R.layout.courses_converter_list_row);

		String item = getItem(position);
		new ViewBinder(result, new BeanPropertyAdapterFactory(item))
				.bindStaticValueToViewTag(
						(Object) Course.getDescription(item), "Name")
				.bindStaticValueToViewTag((Object) item, "Icon").withConverter(
						new CurrencyIconMapper(context)).bindStaticValueToViewTag(
						Integer.valueOf(item.equals(selectedCode) ? R.drawable.btn_radio_on
								: R.drawable.btn_radio_off), "radio").build()
				.bind(item);

		return result;
	}
}
