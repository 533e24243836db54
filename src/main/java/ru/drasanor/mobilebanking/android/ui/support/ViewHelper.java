/*
 * Static view utilities for focus, keyboard, visibility, text colour, inflation and sizing. An
 * instance also serves as a ValueMatcher that checks one DynamicModel property against allowed
 * values. Only instances from the two-argument constructor have the property name and values that
 * matches reads.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.view.ComboBox;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.DatabaseConfig;
import unnamed.ValueMatcher;

public class ViewHelper implements ValueMatcher {
	
	/**
	 * Used only by matches; the public no-argument constructor leaves it null.
	 */
	private String propertyName;
	/**
	 * Also used only by matches; null when built with the public no-argument constructor.
	 */
	private Object[] allowedValues;
	
	public static void adjustIndicatorBounds(Activity activity, ExpandableListView expandableListView) {
		WindowManager wm = activity.getWindowManager();
		Display display = wm.getDefaultDisplay();
		int right = display.getWidth();
		// Places the group indicator at the right edge, twice the drawable's width across.
		// Example: display width 1080 and drawable width 48 give left = 1080 - 96 = 984 and right
		// = 1080.
		int left = right - (activity.getResources().getDrawable(R.drawable.group_indicator).getIntrinsicWidth() << 1);
		expandableListView.setIndicatorBounds(left, right);
	}
	
	/**
	 * Posts the work to the list's queue so it runs after the current layout pass.
	 */
	public static void refreshListView(final ListView list) {
		list.post(new SelectAfterHeadersTask(list));
	}
	
	/**
	 * Depth-first search for the first input to focus; it returns true once one is focused, so
	 * siblings after it are skipped.
	 */
	public static boolean focusFirstInput(Window window, View view) {
        // A ComboBox counts as found whether editable or not; only the editable case forces the
        // soft keyboard.
        if (view instanceof ComboBox) {
        	ComboBox comboBox = (ComboBox)view;
        	if (comboBox.isEditable()) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        		comboBox.requestEditFocus();
        	} else {
        		comboBox.requestButtonFocus();
        	}
			return true;
        } else if (view instanceof EditText && view.isFocusable()){
        	window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            ((EditText) view).requestFocus();
            return true;
        } else if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                if (focusFirstInput(window, vg.getChildAt(i))) {
                	return true;
                }
            }
            return false;
        } else {
        	return false;
        }	
    }
	
	/**
	 * Any TextView, including subclasses such as Button, gets the colour; other leaf views are
	 * left alone.
	 */
	public static void setTextColorRecursive(View view, int color) {
		if (view instanceof TextView) {
			((TextView)view).setTextColor(color);
		} else if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                setTextColorRecursive(vg.getChildAt(i), color);
            }
		}
	}
	
	public static void hideKeyboard(Context c, EditText editText) {
		hideKeyboard(c, editText.getWindowToken());
	}
	
	/**
	 * Flags 0 hides the keyboard whether it was opened implicitly or explicitly.
	 */
	public static void hideKeyboard(Context c, IBinder windowToken) {
		InputMethodManager imm = (InputMethodManager)c.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(windowToken, 0);
	}
	
	/**
	 * Package-private; ModelUtils.filterByProperty builds its matcher with this.
	 */
	ViewHelper(String propertyName, Object[] allowedValues) {
		this.propertyName = propertyName;
		this.allowedValues = allowedValues;
	}
	
	public ViewHelper() {
	}

	@Override
	public final boolean matches(Object object) {
		Object value = ((DynamicModel)object).getValue(propertyName);
		for (Object o : allowedValues) {
			if (DatabaseConfig.equalsNullSafe(o, value))
				return true;
		}
		
		return false;
	}
	
	/**
	 * Converts dp to pixels using the display density, truncated by the cast. Example: 16 dp at
	 * density 2.0 gives 32 px.
	 */
	public static int dpToPx(Resources r, int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
	}
	
	/**
	 * GONE removes the views from layout, so hidden views take no space.
	 */
	public static void setVisible(boolean visible, View... views) {
		for (View v : views)
			v.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * Hides the text view when its text is null or empty and shows it otherwise.
	 */
	public static void updateVisibility(TextView text) {
		setVisible(!TextUtils.isEmpty(text.getText()), text);
	}

	/**
	 * Removes every current child, so the new view is the only one left.
	 */
	public static void replaceChildView(ViewGroup parent, View newChild) {
		parent.removeAllViews();
		parent.addView(newChild);
	}
	
	/**
	 * Posts a ScrollToViewTask for the view, so it runs after the current layout pass.
	 */
	public static void postLayout(final View view) {
		view.post(new ScrollToViewTask(view));
	}
	
	/**
	 * Reuses a recycled view when one is given and inflates a new one only when it is null.
	 */
	public static View inflateIfNull(Context context, View contentView, int layoutId) {
		return contentView == null ? LayoutInflater.from(context).inflate(layoutId, null)
				: contentView;
	}

	/**
	 * Inflates with no parent.
	 */
	public static View inflate(Context context, int layoutId) {
		return LayoutInflater.from(context).inflate(layoutId, null);
	}
}
