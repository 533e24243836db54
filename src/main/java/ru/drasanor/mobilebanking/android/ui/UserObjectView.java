/*
 * Displays the details of one DynamicModel inside UserObjectDetailsActivity, after inflating its
 * layout and injecting its views and MessageSender at construction. showModel resets both range
 * selectors, hides the acquittance and statement tabs, and then starts a ServicesLoadTask.
 * showContent places the main view either alone or inside the tab layout, and it reveals a result
 * tab only when a matching service view is given. The static helpers let other classes send
 * requests, build renderers and load statements or schedules through this view's sender.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.renderer.BaseRenderer;
import ru.drasanor.mobilebanking.android.ui.renderer.RenderContext;
import ru.drasanor.mobilebanking.android.ui.renderer.RendererFactory;
import ru.drasanor.mobilebanking.android.ui.support.ModelUtils;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.android.ui.support.view.FuturePeriod;
import ru.drasanor.mobilebanking.android.ui.support.view.OperationPeriod;
import ru.drasanor.mobilebanking.android.ui.support.view.RangeSelector;
import ru.drasanor.mobilebanking.android.ui.support.view.SimpleTabLayout;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;
import ru.drasanor.mobilebanking.protocol.GetAcquittanceScheduleRequest;
import ru.drasanor.mobilebanking.protocol.GetAcquittanceScheduleResponse;
import ru.drasanor.mobilebanking.protocol.ObjectStatementRequest;
import ru.drasanor.mobilebanking.protocol.ObjectStatementResponse;
import ru.drasanor.mobilebanking.protocol.ServiceInfo;

import unnamed.FileUtils;
import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injection;
import unnamed.Loggers;
import unnamed.Logger;
import unnamed.MessageSender;
import unnamed.SendParams;

public class UserObjectView extends LinearLayout
{
	static final Logger logger = Loggers.getLogger(UserObjectView.class);

	/**
	 * Set in initView by casting the view's context, so this view must be created with a
	 * UserObjectDetailsActivity context or construction throws ClassCastException.
	 */
	UserObjectDetailsActivity activity;

	DynamicModel model;

	boolean withTransactions;

	@InjectService
	private MessageSender messenger;

	@InjectView(id=R.id.tabLayout)
	private SimpleTabLayout tabLayout;

	@InjectView(id=R.id.mainPlaceHolder)
	private ViewGroup mainPlaceHolder;

	@InjectView(id=R.id.userObjectPlaceHolder)
	private ViewGroup userObjectPlaceHolder;

	@InjectView(id=R.id.statementRangeSelector)
	RangeSelector statementRangeSelector;

	/**
	 * Together with statementTo, statementRange and holdTransactionsChecked, this records the
	 * parameters of the last statement request that returned. loadStatement writes them only after
	 * sendRequest comes back, so a request that throws leaves the previous values in place.
	 */
	Date statementFrom;

	Date statementTo;

	Integer statementRange;

	@InjectView(id=R.id.displayHoldTransactions)
	CheckBox displayHoldTransactions;

	boolean holdTransactionsChecked = true;

	@InjectView(id=R.id.statementResultViewHolder)
	private ViewGroup statementResultViewHolder;

	@InjectView(id=R.id.acquittanceRangeSelector)
	RangeSelector acquittanceRangeSelector;

	@InjectView(id=R.id.acquittanceResultViewHolder)
	private ViewGroup acquittanceResultViewHolder;

	static Object callService(UserObjectView view, Object request)
	{
		return view.sendRequest(request);
	}

	/**
	 * The renderer is chosen by the model's type, and its meta types are loaded against the given
	 * render context before it is returned.
	 */
	static BaseRenderer createRenderer(UserObjectView view, DynamicModel model, RenderContext options)
	{
		BaseRenderer renderer = RendererFactory.create(model.getType());
		renderer.loadMetaTypes(options, model);
		return renderer;
	}

	static void showStatement(UserObjectView view, View statementView)
	{
		view.showStatementResult(statementView);
	}

	/**
	 * Reads the current selector and checkbox state, sends one statement request and returns the
	 * result model. A missing from or till date is sent as null, and a limit is set only when a
	 * period is selected.
	 */
	static DynamicModel loadStatement(UserObjectView view)
	{
		Date from;
		if (view.statementRangeSelector.getFromDate() == null)
			from = null;
		else
			from = view.statementRangeSelector.getFromDate().getTime();
		Date to;
		if (view.statementRangeSelector.getTillDate() == null)
			to = null;
		else
			to = view.statementRangeSelector.getTillDate().getTime();
		Integer range = view.statementRangeSelector.getSelectedPeriod();
		boolean holdChecked = view.displayHoldTransactions.isChecked();
		ObjectStatementRequest request = new ObjectStatementRequest(view.model, from, to, holdChecked);
		if (range != null)
			request.setLimit(range);
		ObjectStatementResponse response = (ObjectStatementResponse) view.sendRequest(request);
		view.statementFrom = from;
		view.statementTo = to;
		view.statementRange = range;
		view.holdTransactionsChecked = holdChecked;
		return response.getResult();
	}

	// Loads the acquittance schedule and keeps in each schedule only the rows accepted for the selected range
	static DynamicModel loadAcquittanceSchedule(UserObjectView view)
	{
		DynamicModel result = ((GetAcquittanceScheduleResponse) view.sendRequest(new GetAcquittanceScheduleRequest(view.model))).getResult();
		// Both acquittance dates are dereferenced without null checks, so the acquittance selector
		// must have a from and a till date set.
		Date from = view.acquittanceRangeSelector.getFromDate().getTime();
		Date to = view.acquittanceRangeSelector.getTillDate().getTime();
		// The Result value must be an Object array of DynamicModel items; items of any other type
		// keep their rows unchanged.
		Object[] items = (Object[]) result.getValue("Result");
		for (int i = 0; i < items.length; i++)
		{
			DynamicModel item = (DynamicModel) items[i];
			if ("ru.drasanor.minerva.AcquittanceSchedule".equals(item.getType()))
			{
				// The rows are turned into a model list, filtered by DateRangeFilter over from and
				// to, and stored back as an array in place of the original rows.
				item.setValue("Rows",
						FileUtils.filter(ModelUtils.toModelList((Object[]) item.getValue("Rows")),
								new DateRangeFilter(view, from, to)).toArray());
				items[i] = item;
			}
			result.setValue("Result", items);
		}
		return result;
	}

	public UserObjectView(final Context context)
	{
		super(context);
		initView();
	}

	public UserObjectView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}

	// === main ===

	private void initView()
	{
		LayoutInflater.from(getContext()).inflate(R.layout.user_object_details_view, this);
		// Runs after inflation so that the annotated view ids already exist among this view's
		// children.
		Injection.inject(this);

		activity = (UserObjectDetailsActivity) getContext();
	}

	/**
	 * Places no content itself: it stores the model and flag, resets selectors and tabs, and
	 * leaves the loading to ServicesLoadTask.
	 */
	public final void showModel(DynamicModel model, boolean withTransactions)
	{
		this.model = model;
		this.withTransactions = withTransactions;
		setupSelectors();
		// The hold-transactions checkbox is shown only for the debit, credit and multi-currency
		// debit card types and is hidden for every other type.
		ViewHelper.setVisible(
				"ru.drasanor.minerva.DebitCard".equals(model.getType())
						|| "ru.drasanor.minerva.CreditCard".equals(model.getType())
						|| "ru.drasanor.minerva.MultiCurrencyDebitCard".equals(model.getType()),
				displayHoldTransactions);
		new ServicesLoadTask(this, getContext()).execute(model);
	}

	/**
	 * Shows a model with a ready renderer and no services. The empty map makes showContent use the
	 * untabbed layout, and the empty service array means no BlockCard link.
	 */
	public final void showRenderedModel(DynamicModel model, BaseRenderer renderer)
	{
		setupSelectors();
		View view = renderer.createView(getContext(), model);
		showContent(view, Collections.<String, View> emptyMap(), new ServiceInfo[0]);
	}

	public final DynamicModel getModel()
	{
		return model;
	}

	public final Date getStatementFrom()
	{
		return statementFrom;
	}

	public final Date getStatementTo()
	{
		return statementTo;
	}

	public final Integer getStatementRange()
	{
		return statementRange;
	}

	public final boolean isHoldTransactionsChecked()
	{
		return holdTransactionsChecked;
	}

	/**
	 * Both show methods call this first, so every display starts with fresh listeners, the default
	 * selectable periods and both result tabs hidden until a result arrives.
	 */
	private void setupSelectors()
	{
		statementRangeSelector.setSelectable(OperationPeriod.LAST_15);
		statementRangeSelector.setRangeSelectorListener(new StatementRangeChangeListener(this));
		acquittanceRangeSelector.setSelectable(FuturePeriod.THREE_MONTH);
		acquittanceRangeSelector.setRangeSelectorListener(new RefreshListener(this));
		// tab 2 holds the statement, tab 1 the acquittance schedule
		setTabVisibility(2, View.GONE);
		setTabVisibility(1, View.GONE);
	}

	private void setTabVisibility(int tabIndex, int visibility)
	{
		tabLayout.getTabWidget().getChildTabViewAt(tabIndex).setVisibility(visibility);
	}

	final void showContent(View mainView, Map<String, View> servicesViews, ServiceInfo[] services)
	{
		// The first service with code BlockCard is used, and later matches are ignored.
		ServiceInfo signInService = null;
		for (ServiceInfo si : services)
		{
			if ("BlockCard".equals(si.getCode()))
			{
				signInService = si;
				break;
			}
		}

		View blockCardView = mainView.findViewById(R.id.blockCardView);
		// The block-card link appears only when the service exists and the main view's layout
		// contains blockCardView; otherwise that view keeps the visibility set by its layout.
		if (signInService != null && blockCardView != null)
		{
			ViewHelper.setVisible(true, blockCardView);
			blockCardView.setOnClickListener(new ServiceClickListener(this, signInService));
		}

		// Any service view switches to tabs. A map holding only some other key shows the tab
		// layout with the main view and both result tabs still hidden.
		boolean tabbed = !servicesViews.isEmpty();
		tabLayout.setVisibility(tabbed ? View.VISIBLE : View.GONE);
		mainPlaceHolder.setVisibility(tabbed ? View.GONE : View.VISIBLE);
		if (tabbed)
		{
			ViewHelper.replaceChildView(userObjectPlaceHolder, mainView);
			if (servicesViews.containsKey("GetStatement"))
				showStatementResult(servicesViews.get("GetStatement"));
			if (servicesViews.containsKey("GetAcquittanceSchedule"))
				showAcquittanceResult(servicesViews.get("GetAcquittanceSchedule"));
		}
		else
			ViewHelper.replaceChildView(mainPlaceHolder, mainView);
	}

	private void showStatementResult(final View statementView)
	{
		setTabVisibility(2, View.VISIBLE);
		ViewHelper.replaceChildView(statementResultViewHolder, statementView);
	}

	final void showAcquittanceResult(final View acquittanceView)
	{
		setTabVisibility(1, View.VISIBLE);
		ViewHelper.replaceChildView(acquittanceResultViewHolder, acquittanceView);
	}

	// === send ===

	private Object sendRequest(Object req)
	{
		// Every request from this view goes through the injected MessageSender with compression
		// switched on, and the reply is returned to the caller as it is.
		return messenger.call(req, new SendParams().setCompress(true));
	}
}
