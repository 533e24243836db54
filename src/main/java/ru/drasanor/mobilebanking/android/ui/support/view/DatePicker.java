/*
 * Shows a date on a button and lets the user change it in a DatePickerDialog opened by tapping
 * that button. The date is kept as a private copy, so neither setDate nor getDate shares a Date
 * instance with callers. The text is formatted when setDate runs, so a later format change does
 * not reformat the shown text.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ru.drasanor.mobilebanking.android.R;
import unnamed.InjectView;
import unnamed.OnClick;
import unnamed.ViewInjector;

public class DatePicker extends FrameLayout {
	@InjectView(id = R.id.date)
	private Button dateEditText;
	/**
	 * The default is the short Russian-locale format; setDateFormat(String) instead builds a
	 * pattern in the device's default locale.
	 */
	private DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, new Locale("ru"));
	private Dialog dialog;
	private  Date date;

	public DatePicker(Context context) {
		super(context);
		init(null);
	}

	public DatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public DatePicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	/**
	 * Настройка внешнего вида элемента
	 */
	private void init(AttributeSet attrs) {
		//Добавляем базовое содержимое
		LayoutInflater.from(getContext()).inflate(R.layout.date_picker, this);
		//Находим нужны вью-элементы
		ViewInjector.inject(this);
	}

	public void setDateFormat(DateFormat dateFormat) {
		this.dateFormat = dateFormat;
	}

	public void setDateFormat(String format) {
		dateFormat = new SimpleDateFormat(format);
	}

	public void setDate(Date newDate) {
		date = newDate == null ? null : copyDate(newDate);
		// A null date clears the button text.
		dateEditText.setText(newDate != null ? dateFormat.format(date) : null);
	}

	public final Date getDate() {
		return date != null ? copyDate(date) : null;
	}

	private static Date copyDate(Date date) {
		return new Date(date.getTime());  //create new date to avoid modifying the given one
	}

	/**
	 * Собирает дату из выбранных в диалоге года, месяца и дня.
	 */
	Date createDate(int year, int monthOfYear, int dayOfMonth) {
		// Only year, month and day are replaced, so the result keeps the current time of day from
		// getInstance. monthOfYear is zero-based as in Calendar, so 0 is January.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, monthOfYear);
		cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		return cal.getTime();
	}

	@OnClick(id = R.id.date)
	private void onDateEditTextClick(View button) {
		Calendar cal = Calendar.getInstance();
		// The dialog opens on the stored date, or on today when none is set.
		cal.setTime(date != null ? date : new Date());
		int year = cal.get(Calendar.YEAR);
		int monthOfYear = cal.get(Calendar.MONTH);
		int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
		// Nothing happens while the previous dialog is still showing, so repeated taps open only
		// one dialog.
		if (dialog == null || !dialog.isShowing()) {
			dialog = new DatePickerDialog(getContext(),
				new DatePickerListener(this),
				year, monthOfYear, dayOfMonth);
			dialog.show();
		}
	}
}
