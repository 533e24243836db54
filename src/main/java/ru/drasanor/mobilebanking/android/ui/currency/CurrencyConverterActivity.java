/*
 * A currency converter screen. fillRates turns each cashless, cash and metals course into a nested
 * map from source code to target code to course type, holding an ExchangeRate for each direction,
 * and gives each code a rank. updateConverters fills both spinners from that map, in the order set
 * by CurrencyCodeComparator, and adds one ConverterPanel for each course type available for the
 * chosen pair. The setters save the pair to AppPreferences, and onCreate restores it.
 */
package ru.drasanor.mobilebanking.android.ui.currency;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ru.drasanor.mobilebanking.android.AppPreferences;
import ru.drasanor.mobilebanking.android.MobileBankingApplication;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import ru.drasanor.mobilebanking.protocol.currency.Course;
import ru.drasanor.mobilebanking.protocol.currency.CourseType;

import unnamed.CourseRepository;
import unnamed.DecimalPriceConverter;
import unnamed.Injection;
import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.OnClick;
import unnamed.ReflectionUtils;

public class CurrencyConverterActivity extends NavigationActivity
{

	public static String defaultAmount = "100";
	private static final String TAG = CurrencyConverterActivity.class.getName();
	static final Map courseTypeLabels = new CourseTypeLabels();
	/**
	 * The course types the converter handles, in the order their panels are added.
	 */
	private static final CourseType CONVERTER_TYPES[] = {
		CourseType.CASH_LESS_PHYS_COURSE, CourseType.CASH_PHYS_COURSE, CourseType.DM_COURSE
	};
	@InjectView(id = R.id.convertFromDescription)
	private TextView convertFromDescription;
	@InjectView(id = R.id.convertFromView)
	Spinner convertFromView;
	@InjectView(id = R.id.convertersPanel)
	private LinearLayout convertersPanel;
	@InjectView(id = R.id.convertToView)
	Spinner convertToView;
	@InjectView(id = R.id.convertToDescription)
	private TextView convertToDescription;
	@InjectService
	private CourseRepository currencyService;
	@InjectService
	private AppPreferences settings;
	/**
	 * Keyed by currency code, then counter currency code, then CourseType. A code pair appears
	 * only when at least one kept course links the two codes.
	 */
	Map rates;
	String sourceCurrency;
	String targetCurrency;
	/**
	 * The next ranks to hand out: buy currencies of metals courses start at 0x2710 (10000) and all
	 * others at 100, so the two ranges stay apart until 9900 non-metal codes have been ranked.
	 */
	private int nextRank;
	private int nextDmRank;
	/**
	 * The rank of each currency code, assigned once, the first time fillRates sees the code.
	 */
	Map ranks;
	NumberFormat numberFormat;
	DecimalPriceConverter priceConverter;

	public CurrencyConverterActivity()
	{
		nextRank = 100;
		nextDmRank = 0x2710;
		ranks = new CurrencyCodeRanks(this);
		// Locale.ENGLISH symbols give a period as the decimal separator on any device locale, and
		// the pattern keeps at most two fraction digits.
		numberFormat = new DecimalFormat("0.##", new DecimalFormatSymbols(Locale.ENGLISH));
		priceConverter = new DecimalPriceConverter();
		setSelectedItem(R.layout.main_toolbar);
	}

	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		Injection.injectActivity(this, R.layout.courses_converter_activity);
		Injection.inject(this);
		convertFromView.setOnItemSelectedListener(new FromSpinnerListener(this));
		convertToView.setOnItemSelectedListener(new ToSpinnerListener(this));
		rates = new HashMap();
		fillRates(currencyService.getAllCourses());
		// The saved codes may be null or may no longer have rates; the check below covers both,
		// because a missing key reads as null.
		String fromCurrency = settings.getConverterFromValue();
		String toCurrency = settings.getConverterToValue();
		// The saved pair is restored only if a rate still exists for it. Otherwise the first
		// currencies in rank order are used, if any rates are loaded.
		if(rates.get(fromCurrency) != null && ((Map) rates.get(fromCurrency)).get(toCurrency) != null)
		{
			sourceCurrency = fromCurrency;
			targetCurrency = toCurrency;
			updateConverters();
		}
		else if(!rates.isEmpty())
		{
			// The key sets are copied into new lists because Collections.sort needs a mutable
			// list.
			sourceCurrency = (String) sortCurrencyCodes(new ArrayList(rates.keySet())).get(0);
			targetCurrency = (String) sortCurrencyCodes(new ArrayList(((Map) rates.get(sourceCurrency)).keySet())).get(0);
			updateConverters();
		}
	}

	/**
	 * Does nothing when either code is blank. Otherwise it rebuilds both spinner adapters, selects
	 * the current pair, switches the target when the pair has no rate, and rebuilds the panels.
	 */
	final void updateConverters()
	{
		Log.d(TAG, (new StringBuilder()).append("Converting: sourceCurrency = ").append(sourceCurrency).append(" ;targetCurrency = ").append(targetCurrency).toString());
		if(!ReflectionUtils.isBlank(sourceCurrency) && !ReflectionUtils.isBlank(targetCurrency))
		{
			ArrayList from = sortCurrencyCodes(new ArrayList(rates.keySet()));
			convertFromView.setAdapter(new CurrencySpinnerAdapter(this, sourceCurrency, from));
			ArrayList to = sortCurrencyCodes(new ArrayList(((Map) rates.get(sourceCurrency)).keySet()));
			convertToView.setAdapter(new CurrencySpinnerAdapter(this, targetCurrency, to));
			if(rates.get(sourceCurrency) != null)
			{
				convertFromView.setSelection(from.indexOf(sourceCurrency));
				convertFromDescription.setText(Course.getDescription(sourceCurrency));
				// After a swap or a source change, the old target may have no rate from the new
				// source. In that case the first key of the source's map, in HashMap iteration
				// order, becomes the target and is saved.
				if(((Map) rates.get(sourceCurrency)).get(targetCurrency) == null)
				{
					setTargetCurrency((String) ((Map) rates.get(sourceCurrency)).keySet().iterator().next());
				}
				convertToView.setSelection(to.indexOf(targetCurrency));
				convertToDescription.setText(Course.getDescription(targetCurrency));
				convertersPanel.removeAllViews();
				ConverterPanelList panelList = new ConverterPanelList(this);
				CourseType types[] = CONVERTER_TYPES;
				int count = types.length;
				for(int index = 0; index < count; index++)
				{
					CourseType type = types[index];
					// A panel is added only for the course types this pair actually has.
					if(((Map) ((Map) rates.get(sourceCurrency)).get(targetCurrency)).keySet().contains(type))
					{
						convertersPanel.addView((new ConverterPanel(this, this, type, panelList)).getView());
					}
				}

				convertersPanel.invalidate();
				return;
			}
		}
	}

	private ArrayList sortCurrencyCodes(ArrayList from)
	{
		Collections.sort((List)from, new CurrencyCodeComparator(this));
		return from;
	}

	private void fillRates(List courses)
	{
		CourseType type;
		for(Iterator iterator = courses.iterator(); iterator.hasNext();)
		{
			Course course = (Course)iterator.next();
			type = course.getType();
			// Every other course type is skipped, so rates and ranks only ever hold codes from
			// these three kinds.
			if(!type.equals(CourseType.CASH_LESS_PHYS_COURSE) && !type.equals(CourseType.CASH_PHYS_COURSE) && !type.equals(CourseType.DM_COURSE))
			{
				continue;
			}
			// Each course is stored for both conversion directions
			rateMap(course.getCurrencySell(), course.getCurrencyBuy()).put(course.getType(), new ExchangeRate(this, course, false));
			// The sell-to-buy entry gets false and the buy-to-sell entry gets true. A later course
			// of the same type and pair overwrites the earlier entry.
			rateMap(course.getCurrencyBuy(), course.getCurrencySell()).put(course.getType(), new ExchangeRate(this, course, true));
			// Only the buy currency of a metals course takes a rank from the metals counter; a
			// sell currency always takes a normal rank. Example: if the first course seen is a
			// metals course buying code A for code B, A gets rank 10000 and B gets rank 100.
			if(ranks.get(course.getCurrencyBuy()) == null)
			{
				ranks.put(course.getCurrencyBuy(), type.equals(CourseType.DM_COURSE) ? nextDmRank++ : nextRank++);
			}
			if(ranks.get(course.getCurrencySell()) == null)
			{
				ranks.put(course.getCurrencySell(), nextRank++);
			}
		}

	}

	/**
	 * Returns the course-type map for base to counter, creating any missing outer or inner map
	 * first so that callers can put into the result directly.
	 */
	private Map rateMap(String base, String counter)
	{
		if(rates.get(base) == null)
		{
			rates.put(base, new HashMap());
		}
		if(((Map) rates.get(base)).get(counter) == null)
		{
			((Map) rates.get(base)).put(counter, new HashMap());
		}
		return (Map)((Map) rates.get(base)).get(counter);
	}

	@OnClick(id = 2131230802)
	private void onOfferClick(View view)
	{
		String offerUrl = MobileBankingApplication.getInstance().getConverterOfferUrl();
		// The URL comes from the application, and the system picks the app that handles the VIEW
		// intent.
		startActivity(new Intent("android.intent.action.VIEW", Uri.parse(offerUrl)));
	}

	@OnClick(id = 2131230803)
	private void onVtbInsuranceButtonClick(View view)
	{
		String offerPhone = MobileBankingApplication.getInstance().getConverterOfferPhone();
		try
		{
			// CALL starts the call without going through the dialer; when no app handles it, the
			// exception is caught and a toast is shown.
			startActivity(new Intent("android.intent.action.CALL", Uri.parse((new StringBuilder()).append("tel:").append(offerPhone).toString())));
		} catch(ActivityNotFoundException e)
		{
			Log.e(TAG, "Cannot make a call. The device doesn't support the feature 'telephony'", e);
			DialogUtils.showToast(this, R.string.cannot_make_call);
		}
	}

	@OnClick(id = 2131230798)
	private void onSwapButtonClick(View view)
	{
		// The old target is kept in a local variable because setTargetCurrency replaces it before
		// the source is set, and both new values are saved before the screen is rebuilt.
		String from = targetCurrency;
		setTargetCurrency(sourceCurrency);
		setSourceCurrency(from);
		updateConverters();
	}

	@OnClick(id = 2131230787)
	private void onBackButtonClick(View view)
	{
		finish();
	}

	/**
	 * Saves the code to preferences before updating the field. Callers still have to call
	 * updateConverters to refresh the screen.
	 */
	final void setSourceCurrency(String sourceCurrency)
	{
		settings.setConverterFromValue(sourceCurrency);
		this.sourceCurrency = sourceCurrency;
	}

	final void setTargetCurrency(String targetCurrency)
	{
		settings.setConverterToValue(targetCurrency);
		this.targetCurrency = targetCurrency;
	}
}
