/*
 * Embeddable view showing cash buy and sell prices for USD, EUR and GBP from CourseRepository,
 * with a progress indicator and a fallback message. Construction inflates the layout into the
 * widget itself, injects views and services before anything touches them, creates a Handler on the
 * constructing thread, requests an update and binds current data. Between subscribe and
 * unsubscribe a WidgetErrorCallback is registered, and its onError posts back through the handler
 * to updateCourses. A settings flag gates both update requests and subscription.
 */
package ru.drasanor.mobilebanking.android.ui.currency;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.drasanor.mobilebanking.android.AppPreferences;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.protocol.currency.Course;
import ru.drasanor.mobilebanking.protocol.currency.CourseType;

import unnamed.BeanPropertyAdapterFactory;
import unnamed.CourseIconConverter;
import unnamed.CourseRepository;
import unnamed.DecimalNumberConverter;
import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injection;
import unnamed.Logger;
import unnamed.Loggers;
import unnamed.ViewBinder;

public class CurrencyWidget extends FrameLayout {
	static final Logger log = Loggers.getLogger(CurrencyWidget.class);

	@InjectView(id = R.id.mainContent)
	private ViewGroup mainContent;

	@InjectView(id = R.id.progress)
	private View progressView;

	@InjectView(id = R.id.notLoadedTextView)
	private TextView notLoadedTextView;

	@InjectService
	private CourseRepository currencyService;

	@InjectService
	private AppPreferences settings;

	/**
	 * Created in init on the constructing thread's looper; WidgetErrorCallback posts through it so
	 * updateCourses runs on that thread.
	 */
	Handler handler;

	private WidgetErrorCallback updateListener;

	public CurrencyWidget(Context context) {
		super(context);
		init();
	}

	public CurrencyWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.courses_widget, this, true);
		Injection.inject(this);
		handler = new Handler();

		reload();
		updateCourses();
	}

	public final void reload() {
		// With loading disabled nothing is requested and the progress view keeps its current
		// state.
		if (settings.isCurrencyWidgetLoadEnabled()) {
			currencyService.requestUpdate();
			setLoadingVisible(currencyService.isUpdating());
		} else {
			log.info("Update ignored because data loading disabled by the user.");
		}
	}

	public final void subscribe() {
		if (settings.isCurrencyWidgetLoadEnabled()) {
			currencyService.addListener(updateListener = new WidgetErrorCallback(this));
			setLoadingVisible(currencyService.isUpdating());
			updateCourses();
		} else {
			// setContentVisible always writes data_not_available, so the disabled message has to
			// be set after it.
			setContentVisible(false);
			notLoadedTextView.setText(R.string.data_load_disabled_by_user);
		}
	}

	public final void unsubscribe() {
		currencyService.removeListener(updateListener);
	}

	private void setContentVisible(boolean visible) {
		mainContent.setVisibility(visible ? VISIBLE : GONE);
		notLoadedTextView.setVisibility(visible ? GONE : VISIBLE);
		notLoadedTextView.setText(R.string.data_not_available);
	}

	/**
	 * The widget stops taking clicks while loading and takes them again when the progress view
	 * hides.
	 */
	private void setLoadingVisible(boolean visible) {
		progressView.setVisibility(visible ? VISIBLE : GONE);
		setClickable(!visible);
	}

	final void updateCourses() {
		setLoadingVisible(currencyService.isUpdating());

		Course usdCourse = currencyService.getCourse(CourseType.CASH_PHYS_COURSE, "USD");
		Course eurCourse = currencyService.getCourse(CourseType.CASH_PHYS_COURSE, "EUR");
		Course gbpCourse = currencyService.getCourse(CourseType.CASH_PHYS_COURSE, "GBP");

		// Content shows when at least one of the three courses exists; a missing one skips binding
		// and its line keeps whatever it showed before.
		setContentVisible(usdCourse != null || eurCourse != null || gbpCourse != null);

		View usdView = findViewById(R.id.usdCurrencyLine);
		View eurView = findViewById(R.id.eurCurrencyLine);
		View gbpView = findViewById(R.id.gbpCurrencyLine);

		bindCourse(usdCourse, usdView);
		bindCourse(eurCourse, eurView);
		bindCourse(gbpCourse, gbpView);
	}

	private static void bindCourse(Course course, View view) {
		if (course != null) {
			new ViewBinder(view, new BeanPropertyAdapterFactory(course))
					.bindStaticValueToViewTag((Object) course.getCurrencyBuy(),
							"currencyBuy")
					.bindProperty("buyPrice")
					.withConverter(new DecimalNumberConverter())
					.bindProperty("sellPrice")
					.withConverter(new DecimalNumberConverter())
					.bindProperty("compareToPreviousBuy")
					.withConverter(new CourseIconConverter())
					.bindProperty("compareToPreviousSell")
					.withConverter(new CourseIconConverter()).build()
					.bind(course);
		}
	}
}
