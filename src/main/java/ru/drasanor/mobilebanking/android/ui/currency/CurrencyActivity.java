/*
 * A screen that lists exchange courses from the CourseRepository in three tabs: cash, cashless and
 * metals. On create and on each refresh it rebuilds one row list per tab, attaching the matching
 * central bank course when one exists, and shows the checked tab's rows through one shared
 * CourseListAdapter. A listener is added in onResume and removed in onPause, and a progress dialog
 * follows the repository's isUpdating flag.
 */
package ru.drasanor.mobilebanking.android.ui.currency;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import ru.drasanor.mobilebanking.protocol.currency.Course;
import ru.drasanor.mobilebanking.protocol.currency.CourseType;

import unnamed.CourseRepository;
import unnamed.Injection;
import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.OnClick;
import unnamed.OnItemClick;

public class CurrencyActivity extends NavigationActivity
{

	@InjectService
	private CourseRepository currencyService;
	@InjectView(id = 16908298)
	private ListView listView;
	@InjectView(id = R.id.tabSwitcher)
	private RadioGroup tabSwitcher;
	@InjectView(id = R.id.noteTextView)
	private TextView note;
	private CourseListAdapter adapter;
	private ProgressDialog progressDialog;
	/**
	 * Rows for each tab, rebuilt together by buildCourseLists; showTab only chooses which one to
	 * display.
	 */
	private List cashCourses;
	private List cashlessCourses;
	private List metalsCourses;
	/**
	 * A new instance is made on each onResume, and onPause removes that same instance, so the add
	 * and remove calls must stay paired.
	 */
	private ErrorCallback errorCallback;

	public CurrencyActivity()
	{
		setSelectedItem(R.layout.main_toolbar);
	}

	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		Injection.injectActivity(this, R.layout.courses_activity);
		Injection.inject(this);
		loadCourses();
		adapter = new CourseListAdapter(this, this);
		listView.setAdapter(adapter);
		tabSwitcher.setOnCheckedChangeListener(new CourseTypeListener(this));
		buildCourseLists();
	}

	private void loadCourses()
	{
		// The dialog follows isUpdating right after the request, so it stays hidden when the
		// repository reports no update running.
		currencyService.requestUpdate();
		showProgress(currencyService.isUpdating());
	}

	@Override
	public void onResume()
	{
		super.onResume();
		currencyService.addListener(errorCallback = new ErrorCallback(this));
		// While an update runs, only the dialog is shown; otherwise rows are rebuilt at once so a
		// returning screen shows the repository's current data.
		if(currencyService.isUpdating())
		{
			showProgress(true);
			return;
		} else
		{
			refreshCourses();
			return;
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		currencyService.removeListener(errorCallback);
	}

	final void refreshCourses()
	{
		showProgress(currencyService.isUpdating());
		buildCourseLists();
		showTab(tabSwitcher.getCheckedRadioButtonId());
	}

	private void buildCourseLists()
	{
		List cash = currencyService.getCourses(CourseType.CASH_PHYS_COURSE);
		List cashless = currencyService.getCourses(CourseType.CASH_LESS_PHYS_COURSE);
		List metals = currencyService.getCourses(CourseType.DM_COURSE);
		cashCourses = createRows(cash, false);
		cashlessCourses = createRows(cashless, false);
		metalsCourses = createRows(metals, true);
	}

	/**
	 * Wraps each course in a CourseRow and looks up the central bank course of the matching kind
	 * for the course's buy currency. For metals the reference buy price is used, for currencies
	 * the reference sell price, and in both cases the change marker comes from the sell side.
	 * Courses with no reference still get a row, without a central bank price.
	 */
	private List createRows(List courses, boolean isMetal)
	{
		CourseType comparedType = isMetal ? CourseType.CENTRAL_BANK_DM_COURSE : CourseType.CENTRAL_BANK_COURSE;
		List rows = new ArrayList();
		Course course;
		CourseRow row;
		Course referenceCourse;
		// The row is added in the loop's update clause, so it is added whether or not a reference
		// course was found.
		for (Iterator iter = courses.iterator(); iter.hasNext(); rows.add(row))
		{
			course = (Course)iter.next();
			row = new CourseRow(this, course);
			referenceCourse = currencyService.getCourse(comparedType, course.getCurrencyBuy());
			if(referenceCourse != null)
			{
				row.setCentralBankPrice(isMetal ? referenceCourse.getBuyPrice() : referenceCourse.getSellPrice());
				row.setCbCompareToPrevious(referenceCourse.getCompareToPreviousSell());
			}
		}

		return rows;
	}

	final void showTab(int tabId)
	{
		// The expanded position belongs to the list currently shown, so it is toggled before the
		// rows are replaced.
		adapter.toggleExpanded(adapter.getExpandedPosition());
		switch (tabId)
		{
			case R.id.cashTabButton:
				showCourses(cashCourses);
				note.setText(R.string.courses_cash_description);
				break;
			case R.id.cashlessTabButton:
				showCourses(cashlessCourses);
				note.setText(R.string.courses_cashless_description);
				break;
			case R.id.metalsTabButton:
				showCourses(metalsCourses);
				note.setText(R.string.courses_metals_description);
				break;
			// Only the three tab buttons are handled; any other checked id, including -1 when no
			// button is checked, throws.
			default:
				throw new IllegalArgumentException("Incorrect radiobutton's id");
		}
	}

	private void showCourses(List courses)
	{
		adapter.setItems(courses);
		// Setting the adapter again makes the list redraw from the new items.
		listView.setAdapter(adapter);
		listView.dispatchWindowVisibilityChanged(0);
	}

	@OnClick(id = 2131230788)
	private void onRefreshButtonClick(View view)
	{
		loadCourses();
	}

	@OnClick(id = 2131230787)
	private void onBackButtonClick(View view)
	{
		finish();
	}

	@OnItemClick(id = 16908298)
	private void onListItemClick(AdapterView listView, View v, int position, long id)
	{
		// Toggling comes first because the scroll below applies only when this click left the
		// clicked row expanded.
		adapter.toggleExpanded(position);
		// Scroll down by one row when an expanded item near the bottom would be cut off
		if(v.getBottom() + v.getHeight() > this.listView.getHeight() && position == adapter.getExpandedPosition())
		{
			// The row pitch is the row height plus the divider. When the row's top is off a pitch
			// boundary, the offset is the remainder minus one row height, which is negative.
			// Example: height 100, divider 2 and top 250 give 250 % 102 = 46, so the offset is 46
			// - 100 = -54; top 204 gives 0 and the offset is 0. The list then makes the next row
			// the first visible one at that offset.
			int topOffset = v.getTop() % (v.getHeight() + this.listView.getDividerHeight()) - (v.getTop() % (v.getHeight() + this.listView.getDividerHeight()) != 0 ? v.getHeight() : 0);
			this.listView.setSelectionFromTop(this.listView.getFirstVisiblePosition() + 1, topOffset);
		}
	}

	private void showProgress(boolean show)
	{
		// A new dialog is created only when none is showing, so repeated show calls do not stack
		// dialogs; hiding dismisses only a dialog that is showing.
		boolean showing = progressDialog != null && progressDialog.isShowing();
		if(show)
		{
			if(!showing)
			{
				progressDialog = DialogUtils.showLoadingDialog(this, R.string.loading);
			}
		} else
		if(showing)
		{
			progressDialog.dismiss();
			return;
		}
	}

	@OnClick(id = 2131230789)
	private void onAtmSettingsButtonClick(View view)
	{
		startActivity(new Intent(this, CurrencyConverterActivity.class));
	}
}
