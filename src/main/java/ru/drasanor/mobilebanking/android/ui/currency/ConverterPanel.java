/*
 * Builds one converter row for a single course type and keeps its two amount fields in step. The
 * constructor reads an ExchangeRate from the activity's nested rates map, inflates and injects the
 * layout, registers the panel in the shared ConverterPanelList and attaches both text watchers. An
 * edit in either field is copied to the same field of every panel, then recalculate fills the
 * opposite field through the rate. The list carries the running id offset and the last 'to' field,
 * so panels are built one after another.
 */
package ru.drasanor.mobilebanking.android.ui.currency;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.protocol.currency.CourseType;

import unnamed.InjectView;
import unnamed.ReflectionUtils;
import unnamed.ViewInjector;

final class ConverterPanel {
	ConverterPanelList panels;

	@InjectView(id = R.id.convertSumFromView)
	EditText convertSumFromView;

	@InjectView(id = R.id.convertSumToView)
	EditText convertSumToView;

	@InjectView(id = R.id.converterPanelDescription)
	private TextView converterPanelDescription;

	@InjectView(id = R.id.converterPanelBottomDescription)
	private TextView converterPanelBottomDescription;

	/**
	 * Target amount per unit of source amount, fixed at construction; recalculate multiplies by it
	 * for the 'to' field and divides by it for the 'from' field.
	 */
	double rate;

	/**
	 * Both watchers are kept so recalculate can detach and reattach these same instances around
	 * its own writes.
	 */
	TextWatcher fromWatcher;

	TextWatcher toWatcher;

	CurrencyConverterActivity activity;

	private View view;

	ConverterPanel(CurrencyConverterActivity activity, Context context,
			CourseType type, ConverterPanelList converters) {
		this.activity = activity;
		fromWatcher = new FromTextWatcher(this);
		toWatcher = new ToTextWatcher(this);

		panels = converters;

		// rates must hold an entry for sourceCurrency, then targetCurrency, then this type. A
		// missing level fails here.
		ExchangeRate rate = (ExchangeRate) ((Map) ((Map) activity.rates
				.get(activity.sourceCurrency)).get(activity.targetCurrency)).get(type);
		this.rate = rate.getRate();

		view = ViewHelper.inflateIfNull(context, null, R.layout.courses_converter_panel);

		// Injection must run before any use of the annotated fields below.
		ViewInjector.inject(this, view);
		// Registration must precede setSum at the end: that setText fires fromWatcher, whose
		// propagateSum and getFirst(0) need this panel in the list, and get(0) on an empty list
		// throws.
		converters.addConverter(this);

		converterPanelDescription.setText(((Integer) CurrencyConverterActivity.courseTypeLabels
				.get(type)).intValue());

		converterPanelBottomDescription.setText(rate.getLabel());

		convertSumFromView.addTextChangedListener(fromWatcher);
		convertSumToView.addTextChangedListener(toWatcher);

		// Shift the ids so that every panel's fields stay unique
		convertSumFromView.setId(convertSumFromView.getId()
				+ converters.getIndex());
		convertSumToView
				.setId(convertSumToView.getId() + converters.getIndex());

		// Each panel raises the offset by 57 for the next one: the first panel's ids are
		// unshifted, the second's shifted by 57, the third's by 114.
		converters.setIndex(converters.getIndex() + 57);

		// Chains keyboard focus: the previous panel's 'to' field moves down to this panel's 'from'
		// field, which moves down to its own 'to' field.
		if (converters.getLastSumView() != null) {
			converters.getLastSumView().setNextFocusDownId(
					convertSumFromView.getId());
		}

		converters.setLastSumView(convertSumToView);
		convertSumFromView.setNextFocusDownId(convertSumToView.getId());

		setSum(CurrencyConverterActivity.defaultAmount, true);
	}

	// Fills the opposite field from the edited one without triggering its watcher
	static void recalculate(ConverterPanel panel, boolean fromField) {
		// Example: rate 0.0125 and 'from' text 100 give 'to' 1.25 through numberFormat, and the
		// reverse divides. Without detaching the opposite watcher, this write would propagate and
		// recompute the edited field in turn.
		if (fromField) {
			panel.convertSumToView.removeTextChangedListener(panel.toWatcher);
			if (!ReflectionUtils.isBlank(panel.convertSumFromView.getText().toString())) {
				panel.convertSumToView
						.setText(panel.activity.numberFormat.format(parseAmount(panel.convertSumFromView)
								* panel.rate));
			} else {
				panel.convertSumToView.setText("");
			}
			panel.convertSumToView.addTextChangedListener(panel.toWatcher);
		} else {
			panel.convertSumFromView.removeTextChangedListener(panel.fromWatcher);
			if (!ReflectionUtils.isBlank(panel.convertSumToView.getText().toString())) {
				panel.convertSumFromView
						.setText(panel.activity.numberFormat.format(parseAmount(panel.convertSumToView)
								/ panel.rate));
			} else {
				panel.convertSumFromView.setText("");
			}
			panel.convertSumFromView.addTextChangedListener(panel.fromWatcher);
		}
		// Only the first panel's "from" text becomes the shared defaultAmount, and new panels start
		// from that value.
		if (panel.equals(panel.panels.getFirst(0))) {
			CurrencyConverterActivity.defaultAmount = panel.convertSumFromView.getText().toString();
		}
	}

	public final View getView() {
		return view;
	}

	static double parseAmount(EditText editView) {
		double amount = 0.0D;
		try {
			amount = Double.parseDouble(editView.getText().toString());
		} catch (NumberFormatException ignored) {
			// unparsable input counts as zero
		}
		return amount;
	}

	public final void setSum(String value, boolean fromField) {
		EditText view;
		if (fromField) {
			view = convertSumFromView;
		} else {
			view = convertSumToView;
		}
		// Skipping equal text ends the chain of watcher calls that propagateSum starts; on a real
		// change the cursor goes after the new text.
		if (!view.getText().toString().equals(value)) {
			view.setText(value);
			view.setSelection(value.length());
		}
	}
}
