/*
 * Shows two tabbed lists, news from NewsManager and offers from OfferManager, and keeps the tab
 * choice, the offers visibility and a loading dialog in step with both services. onCreate builds
 * the adapters, picks the first tab and registers with the offer service; every later tab change
 * goes through updateTabs, which runs on create, on a new intent, on resume and after an offers
 * refresh. Between onResume and onPause a NewsUpdateCallback is the news manager's update
 * listener. Returning from an activity started here sets reloadPending in onActivityResult, which
 * Android calls before onResume, so that resume skips one news update request.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import ru.drasanor.mobilebanking.android.AppPreferences;
import ru.drasanor.mobilebanking.android.NewsUpdateListener;
import ru.drasanor.mobilebanking.android.NewsManager;
import ru.drasanor.mobilebanking.android.OfferManager;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.android.ui.support.view.SimpleTabLayout;
import ru.drasanor.mobilebanking.protocol.news.News;

import unnamed.InjectView;
import unnamed.OnClick;
import unnamed.Injection;
import unnamed.InjectService;

/**
 * Activity for displaying notifications list and offers.
 */
public class NewsActivity extends NavigationActivity implements ExpandableListView.OnChildClickListener {
    /**
     * Listview of news.
     */
    @InjectView(id = android.R.id.list)
    ExpandableListView listView;

    /**
     * Holds the news, their read state and the update listener; onResume registers the listener
     * and onPause clears it.
     */
    @InjectService
    NewsManager newsManager;

    /**
     * Supplies the offers and their icons; NewsExpandableAdapter reads this field directly for row
     * icons.
     */
    @InjectService
    OfferManager offerService;

    @InjectService
    private AppPreferences settings;

    @InjectView(id = R.id.tabLayout)
    private SimpleTabLayout tabLayout;

    @InjectView(id = R.id.noDataTextView)
    private TextView noDataTextView;

    @InjectView(id = R.id.offersTurnedOffTextView)
    private TextView offersTurnedOffTextView;

    @InjectView(id = R.id.offersList)
    private ExpandableListView offersList;

    /**
     * Adapter for the news list.
     */
    NewsListAdapter listAdapter;

    /**
     * Adapter for the offers list.
     */
    NewsExpandableAdapter offersAdapter;

    /**
     * Whether the next resume should skip reloading, set after returning from a started activity.
     */
    private boolean reloadPending = false;

    /**
     * Dialog last shown by updateLoadingDialog; it stays null until news loading is first seen in
     * progress.
     */
    private ProgressDialog progressDialog;

    /**
     * Default constructor.
     */
    public NewsActivity() {
        setSelectedItem(R.layout.telebank_toolbar);
    }

    /**
     * Returns the start of the current day.
     */
    Calendar getStartOfToday() {
        // Uses the default time zone and locale; zeroing the four fields turns, for example,
        // 14:35:20.123 into 00:00:00.000 of the same day.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }

    /**
     * Sets the items of the news list.
     */
    void setNewsItems(List news) {
        // Replaces the whole news list shown in the news tab.
        listAdapter.setItems(news);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and services have to be injected before any of them is used below.
        Injection.injectActivity(this, R.layout.news_list_activity);
        Injection.inject(this);
        offerService.addOfferView(this);

        // Repeated in onConfigurationChanged, so the group indicators are adjusted again whenever
        // the configuration changes.
        ViewHelper.adjustIndicatorBounds(this, listView);
        ViewHelper.adjustIndicatorBounds(this, offersList);

        listAdapter = new NewsListAdapter(this);
        listView.setAdapter(listAdapter);

        offersAdapter = new NewsExpandableAdapter(this);
        offersList.setAdapter(offersAdapter);
        // The grouping drops empty groups, so there are zero, one or two groups here, and every
        // one of them starts expanded.
        offersAdapter.setItems(offerService.getOffers());
        for (int i = 0; i < offersAdapter.getGroupCount(); i++) {
            offersList.expandGroup(i);
        }

        listView.setOnChildClickListener(this);
        // The no-data text takes the list's place whenever the news adapter is empty.
        listView.setEmptyView(noDataTextView);
        offersList.setOnChildClickListener(new NewsChildClickListener(this));
        offersList.setOnGroupClickListener(new NewsGroupClickListener(this));

        tabLayout.setOnTabChangedListener(new NewsTabChangeListener(this));

        // select initial tab
        int newTabIndex = 0, offerTabIndex = 1;

        // The offers tab opens first only when offers are enabled in settings and at least one
        // offer exists; otherwise the news tab opens.
        boolean shouldShowOffersTab = settings.isShowOffers() && !offerService.isEmpty();
        tabLayout.setCurrentTab(shouldShowOffersTab ? offerTabIndex : newTabIndex);

        //show offers tab if the intent asks for it
        boolean extraIsTrue = getIntent().getBooleanExtra("SHOW_OFFER_TAB_KEY", false);
        // May override the initial tab: the intent extra selects offers, and having no offers
        // forces news.
        updateTabs(extraIsTrue);

    }

    /**
     * An activity that is already running only gets its tab choice reapplied from the new intent;
     * its lists are not reloaded here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        //show offers tab if the new intent asks for it
        boolean extraIsTrue = intent.getBooleanExtra("SHOW_OFFER_TAB_KEY", false);
        updateTabs(extraIsTrue);
    }

    /**
     * Updates the current tab and the visibility of tabs and offers list.
     */
    void updateTabs(boolean showOffersTab) {
        // This runs before the empty check below, so when there are no offers the news tab still
        // wins even if offers were asked for.
        if (showOffersTab) {
            tabLayout.setCurrentTab(1);
        }

        if (offerService.isEmpty()) { // always set to news tab if no offers available
            tabLayout.setCurrentTab(0);
        }

        // With no offers the tab bar is hidden, leaving only the news list.
        tabLayout.setTabsVisible(!offerService.isEmpty());

        // Offers turned off in settings swaps the offers list for the explanatory text; the tab
        // itself can still be selected.
        ViewHelper.setVisible(settings.isShowOffers(), offersList);
        ViewHelper.setVisible(!settings.isShowOffers(), offersTurnedOffTextView);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewHelper.adjustIndicatorBounds(this, listView);
        ViewHelper.adjustIndicatorBounds(this, offersList);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                int childPosition, long id) {
        // Only News items reach this listener; offers use NewsChildClickListener.
        News news = (News) listAdapter.getChildItem(groupPosition, childPosition);
        newsManager.markAsRead(news);
        // The position inside the full item list lets the details pager open on the tapped item
        // rather than on the first one.
        int position = listAdapter.getItems().indexOf(news);
        // Request code 5 returns through onActivityResult, which skips the next news reload.
        NewsDetailsActivity.start(this, listAdapter.getItems(), position, 5);
        return true;
    }

    /**
     * Registers the update listener and requests an update.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows so read marks changed in the details screen appear.
        listAdapter.notifyDataSetInvalidated();
        updateTabs(false);

        // Reloading is skipped once when returning from an activity started here
        newsManager.setUpdateListener(new NewsUpdateCallback(this));
        // Reloads on every resume except the one straight after returning from a details screen.
        if (!reloadPending) {
            newsManager.requestUpdate();
        }
        // Cleared on every resume, so each return skips at most one reload.
        reloadPending = false;

        updateLoadingDialog();
    }

    /**
     * Updates progress dialog with respect to loading state.
     */
    final void updateLoadingDialog() {
        // A dialog is shown only when none is already showing, so repeated calls while loading
        // don't stack dialogs.
        boolean isShowing = progressDialog != null && progressDialog.isShowing();
        if (newsManager.isUpdating()) {
            if (!isShowing) {
                progressDialog = DialogUtils.showLoadingDialog(this, R.string.loading);
            }
        } else {
            if (isShowing) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Removes the update listener.
     */
    @Override
    protected void onPause() {
        // Clearing the listener stops update callbacks from reaching a paused activity.
        newsManager.setUpdateListener((NewsUpdateListener) null);
        super.onPause();
    }

    /**
     * Click listener for refresh button. Starts service update.
     *
     * @param view Button view
     */
    @OnClick(id = R.id.preRightButton)
    private void onRefreshButtonClick(View view) {
        // News and offers are refreshed together; the news dialog follows the manager's state
        // while the offers callback shows and dismisses its own dialog.
        newsManager.requestUpdate();
        updateLoadingDialog();

        NewsRefreshCallback callback = new NewsRefreshCallback(this);
        callback.showProgress();
        offerService.loadOffers(callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int result, Intent data) {
        // Codes 4 and 5 come from the offer details and news details screens; code 1 is handled
        // like 4, and other codes change nothing.
        switch (requestCode) {
            case 1:
            case 4: {
                reloadPending = true;
                // The offers list is redrawn at once because the next resume skips the reload.
                offersAdapter.notifyDataSetChanged();
                break;
            }
            case 5: {
                reloadPending = true;
                break;
            }
            default:
                break;
        }
    }
}
