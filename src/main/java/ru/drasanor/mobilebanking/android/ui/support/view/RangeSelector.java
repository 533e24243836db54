/*
 * Lets the user pick a date range: a spinner of named periods from a Selectable source, two
 * buttons that open date pickers for custom from and till dates, and a search button that
 * validates the choice and notifies a ToggleListener. Choosing a period goes through applyPeriod.
 * Periods the source marks as supporting a range get concrete day bounds and clear selectedPeriod.
 * Other periods clear both dates and store a count in selectedPeriod, so a null selectedPeriod
 * marks a custom range. Every stored date passes through setRange, which normalises it and
 * refreshes the button labels.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Date;

import ru.drasanor.mobilebanking.android.R;
import unnamed.DateToStringConverter;
import unnamed.InjectView;
import unnamed.OnClick;
import unnamed.ViewInjector;

public class RangeSelector extends LinearLayout {

    public RangeSelector(Context context) {
        super(context);
        init();
    }

    public RangeSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Returns a fresh Calendar, so callers cannot shift the stored bound. Returns null while no
     * from date is set.
     */
    public final Calendar getFromDate() {
        return copyCalendar(fromDate);
    }

    public final Calendar getTillDate() {
        return copyCalendar(tillDate);
    }

    public final Integer getSelectedPeriod() {
        return selectedPeriod;
    }

    private boolean isCustomRange() {
        return selectedPeriod == null;
    }

    public void setRangeSelectorListener(ToggleListener listener) {
        this.listener = listener;
    }

    public void setSelectable(Selectable selectable) {
        setupPeriods(selectable);
    }

    /**
     * Resets the spinner to the source's default index first. setRange runs second, so the given
     * dates are the ones stored and shown when this returns.
     */
    public void setArbitraryRange(Calendar fromDate, Calendar tillDate) {
        applyPeriodSelection();
        setRange(fromDate, tillDate);
    }

    // True unless both dates are the same object or fall on the same day.
    boolean isDifferentDay(Calendar first, Calendar second) {
        if (first == second) {
            return false;
        }
        if (first == null || second == null) {
            return true;
        }
        // Comparing era, year and day-of-year ignores the time of day: 10:00 and 23:59 on one day
        // give false, and 23:59 and 00:00 of the next day give true.
        return !(first.get(Calendar.ERA) == second.get(Calendar.ERA)
                && first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR));
    }


    @InjectView(id = R.id.periodsSpinner)
    private Spinner periodsSpinner;

    @InjectView(id = R.id.operationFromRange)
    private Button operationFromRange;

    @InjectView(id = R.id.operationTillRange)
    private Button operationTillRange;
    private ToggleListener listener;

    /**
     * The layout must be inflated before injection binds the annotated fields. setupPeriods uses
     * periodsSpinner, so it has to come after injection.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.range_selector, this);
        ViewInjector.inject(this);
        setupPeriods(OperationPeriod.TODAY);
    }

    /**
     * The adapter lists the source's period names, and the spinner starts at the source's own
     * ordinal. The cast to Enum means periodSource must be an enum constant. applyPeriod is then
     * called directly, so the dates match the initial selection.
     */
    private void setupPeriods(Selectable periodSource) {
        this.periodSource = periodSource;
        ArrayAdapter periodSpinnerAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, periodSource.getPeriodNames(getContext()));
        periodSpinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        periodsSpinner.setAdapter(periodSpinnerAdapter);
        periodsSpinner.setSelection(((Enum<?>) periodSource).ordinal());
        periodsSpinner.setOnItemSelectedListener(new PeriodSelectedListener(this));
        applyPeriod(periodSource);
    }


    @OnClick(id = R.id.operationFromRange)
    private void operationFromRange(View view) {
        showDatePicker(true);
    }

    @OnClick(id = R.id.operationTillRange)
    private void operationTillRange(View view) {
        showDatePicker(false);
    }

    /**
     * Only a custom range is validated. Both dates must be set and till must not precede from, and
     * each failure shows its own toast and skips the listener. For example, from 5 March 00:00 and
     * till 4 March 23:59:59 compare negative and show the bad-range toast.
     * setRangeSelectorListener must have been called before this button is pressed.
     */
    @OnClick(id = R.id.searchButton)
    private void searchButton(View view) {
        boolean valid = true;
        if (isCustomRange()) {
            valid = fromDate != null && tillDate != null;
            if (valid) {
                valid = tillDate.compareTo(fromDate) >= 0;
                if (!valid) {
                    Toast.makeText(getContext(), R.string.range_bad_range, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), R.string.range_fill_all_fields, Toast.LENGTH_SHORT).show();
            }
        }
        if(valid) {
            listener.setActive(isCustomRange());
        }
    }

    final void applyPeriodSelection() {
        periodsSpinner.setSelection(periodSource.getDefaultIndex());
    }


    /**
     * A null entry in the bounds array keeps the current date for that end. For example, bounds
     * {start, null} moves only the from date.
     */
    void applyPeriod(Selectable p) {
        if(periodSource.supportsRange(p)) {
            Calendar[] dateBounds = periodSource.getDateBounds(p);
            setRange(dateBounds[0] == null ? fromDate : dateBounds[0], dateBounds[1] == null ? tillDate : dateBounds[1]);
            selectedPeriod = null;
        } else {
            setRange(null, null);
            selectedPeriod = periodSource.getCount(p);
        }
    }

    /**
     * from becomes midnight of its day. till becomes 23:59:59.000 of its day: it is set to
     * midnight, moved one day forward, then moved back one second, so 12 May 15:30 becomes 12 May
     * 23:59:59. A null argument clears that end and blanks its button.
     */
    final void setRange(Calendar from, Calendar till) {
        Calendar fromDate;
        if(from == null) {
            fromDate = null;
        } else {
            fromDate = copyCalendar(from);
            clearTime(fromDate);
        }
        this.fromDate = fromDate;

        Calendar tillDate;
        if(till == null) {
            tillDate = null;
        } else {
            tillDate = copyCalendar(till);
            clearTime(tillDate);
            tillDate.add(Calendar.DAY_OF_YEAR, 1);
            tillDate.add(Calendar.SECOND, -1);
        }
        this.tillDate = tillDate;

        operationFromRange.setText(fromDate == null ? "" : formatDate(fromDate.getTime()));
        operationTillRange.setText(tillDate == null ? "" : formatDate(tillDate.getTime()));
    }

    /**
     * Seeds the dialog with the chosen bound, or with now when that bound is unset. The calendar
     * handed to DateSetListener is always a copy or a fresh instance, never the stored field
     * itself.
     */
    private void showDatePicker(boolean isFrom) {
        Calendar calendar = (isFrom ? fromDate: tillDate) ;
        calendar = calendar == null ? Calendar.getInstance() : copyCalendar(calendar);

        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog d1 = new DatePickerDialog(getContext(), new DateSetListener(this, calendar, isFrom), y, m, d);

        d1.setTitle(formatDate(calendar.getTime()));

        d1.show();
    }


    /**
     * Copies only the instant into a Calendar with the default zone and locale. A null input gives
     * null.
     */
    private static Calendar copyCalendar(Calendar calendar) {
        Calendar copy = null;
        if (calendar != null) {
            copy = Calendar.getInstance();
            copy.setTime(calendar.getTime());
        }

        return copy;
    }

    private static String formatDate(Date date) {
        return new DateToStringConverter().format2(date);
    }

    /**
     * Sets the calendar to midnight in its own time zone.
     */
    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }


    Calendar fromDate;
    Calendar tillDate;
    private Integer selectedPeriod;
    /**
     * The Selectable last passed to setupPeriods. applyPeriod and applyPeriodSelection need it
     * set, and init ensures that before either can run.
     */
    Selectable periodSource;
}
