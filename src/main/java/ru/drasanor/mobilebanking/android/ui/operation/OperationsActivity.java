/*
 * Runs the operations screen with three lists: saved templates, all operations grouped by
 * category, and the user's order history. onCreate wires the adapters and this package's listener
 * classes. It then chooses which content and notice views show from the UserSession flags and
 * starts the first load. The static helpers that take the activity as their first argument give
 * those listeners and the loaders access to its fields and private methods. Loaded data comes back
 * through showLoadedData and updateUserOrderHistory, and a template removal ends in
 * reloadOperations through TemplateRemoveCallback.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.drasanor.mobilebanking.android.MobileBankingApplication;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.UserSession;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.android.ui.UserObjectDetailsActivity;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.android.ui.support.view.OperationPeriod;
import ru.drasanor.mobilebanking.android.ui.support.view.RangeSelector;
import ru.drasanor.mobilebanking.android.ui.support.view.Searchbar;
import ru.drasanor.mobilebanking.android.ui.support.view.SimpleTabLayout;
import ru.drasanor.mobilebanking.android.ui.support.view.UserHistoryRangeSelectorFooter;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;
import ru.drasanor.mobilebanking.protocol.operation.UserOrderHistoryRequest;

import unnamed.QueryHelper;
import unnamed.ReflectionUtils;
import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injection;
import unnamed.Logger;
import unnamed.Loggers;
import unnamed.MessageSender;
import unnamed.OnClick;
import unnamed.OnItemClick;

public class OperationsActivity extends NavigationActivity {
    /**
     * Shared with the package's callbacks, such as TemplateRemoveCallback.
     */
    static final Logger log = Loggers.getLogger(OperationsActivity.class);
    @InjectView(id=R.id.allOperationsListView) ExpandableListView allOperationsListView;
    @InjectView(id=R.id.allOperationsMainContent) private View allOperationsMainContent;
    @InjectView(id=R.id.allOperationsNeedPaymentContent) private TextView allOperationsNeedPaymentContent;
    @InjectView(id=R.id.allOperationsTeleInfoContent) private TextView allOperationsTeleInfoContent;
    @InjectService(type=Application.class) MobileBankingApplication application;
    /**
     * Header row of the history list; its state-change listener reloads the history adapter.
     */
    UserHistoryRangeSelectorFooter footer;
    TemplateListAdapter templatesAdapter;
    OperationsAdapter allOperationsAdapter;
    @InjectView(id=R.id.dateRangeSelector) RangeSelector dateRangeSelector;
    OrderHistoryAdapter userOrderHistoryAdapter;
    /**
     * Dismissed by TemplateRemoveCallback when a removal request completes.
     */
    ProgressDialog progressDialog;
    @InjectService MessageSender messenger;
    @InjectView(id=R.id.noSearchResultsTextView) private TextView noSearchResultsTextView;
    @InjectView(id=R.id.noTemplatesTextView) TextView noTemplatesTextView;
    @InjectView(id=R.id.searchbar) Searchbar searchbar;
    @InjectView(id=R.id.tabs) SimpleTabLayout tabs;
    @InjectView(id=R.id.templatesListView) ListView templatesListView;
    @InjectView(id=R.id.templatesMainContent) private View templatesMainContent;
    @InjectView(id=R.id.templatesNeedPaymentContent) private TextView templatesNeedPaymentContent;
    @InjectView(id=R.id.templatesTeleInfoContent) private TextView templatesTeleInfoContent;
    @InjectView(id=R.id.userOderHistoryNeedPaymentContent) private TextView userOderHistoryNeedPaymentContent;
    @InjectView(id=R.id.userOderHistoryTeleInfoContent) private TextView userOderHistoryTeleInfoContent;
    @InjectView(id=R.id.userOrderHistoryEmptyView) View userOrderHistoryEmptyView;
    @InjectView(id=R.id.userOrderHistoryListView) ListView userOrderHistoryListView;
    @InjectView(id=R.id.userOrderHistoryMainContent) private View userOrderHistoryMainContent;
    @InjectService(type=UserSession.class) UserSession userSession;
    /**
     * Set to true in the constructor and cleared by markInitialLoadDone.
     */
    boolean initialLoad;

    // Collects the operations of all categories, tagging each with its category id
    static List flattenOperations(OperationsActivity activity, List categories) {
        List operations = new ArrayList<>();
        // Each category must hold an Operations array. Operations are appended in category order,
        // so categories holding 2 and 1 operations give a list of 3.
        for (DynamicModel category : (List<DynamicModel>) categories) {
            Object[] categoryOperations = (Object[]) category.getValue("Operations");
            int length = categoryOperations.length;
            for (int i = 0; i < length; i++) {
                DynamicModel operation = (DynamicModel) categoryOperations[i];
                // The category id is written into the operation model itself, so the same models
                // keep it after flattening.
                operation.setValue("CategoryId", category.getString("id"));
                operations.add(operation);
            }
        }
        return operations;
    }

    /**
     * Reloads with no message; TemplateRemoveCallback calls it after a removal succeeds.
     */
    static void reloadOperations(OperationsActivity activity) {
        activity.loadOperations((String) null);
    }

    /**
     * Receives the results of a load and fills all three adapters.
     */
    static void showLoadedData(OperationsActivity activity, List templates, List operations, List history) {
        activity.templatesAdapter.setItems(templates);
        activity.allOperationsAdapter.setItems2(operations);
        activity.showUserOrderHistory(history);
        // Tab index 1 is selected only when the template list is empty and isNotVerified() is
        // true; otherwise the current tab stays.
        if (templates.isEmpty() && activity.userSession.isNotVerified()) {
            activity.tabs.setCurrentTab(1);
        }
        // New items are filtered by the text already in the search bar, so a query typed before
        // the load still applies.
        activity.allOperationsAdapter.filter(activity.searchbar.getSearchText());
    }

    static void showRenameDialog(OperationsActivity activity, DynamicModel model) {
        new RenameTemplateDialog(activity, model).show();
    }

    /**
     * Walks every group index of the operations adapter. SearchQueryListener expands them all
     * while a query is present and collapses them when it is empty.
     */
    static void setGroupsExpanded(OperationsActivity activity, boolean expanded) {
        for (int i = 0; i < activity.allOperationsAdapter.getGroupCount(); i++) {
            if (expanded) {
                activity.allOperationsListView.expandGroup(i);
            } else {
                activity.allOperationsListView.collapseGroup(i);
            }
        }
    }

    /**
     * Delegates to isUserTemplate, so only user templates get the edit menu.
     */
    static boolean isTemplateEditable(OperationsActivity activity, String type) {
        return isUserTemplate(type);
    }

    /**
     * Loads with a message that is passed on to OperationsLoader.
     */
    static void requestOperations(OperationsActivity activity, String message) {
        activity.loadOperations(message);
    }

    static void updateUserOrderHistory(OperationsActivity activity, List history) {
        activity.showUserOrderHistory(history);
    }

    static void confirmRemoveTemplate(OperationsActivity activity, DynamicModel model) {
        DialogUtils.showConfirmDialog(activity,
                activity.getString(R.string.confirm_remove_template, model.getString("Name")),
                R.string.dialog_ok,
                R.string.dialog_cancel, new RemoveTemplateClickListener(activity, model));
    }

    /**
     * Clears initialLoad; the result is always false.
     */
    static boolean markInitialLoadDone(OperationsActivity activity, boolean value) {
        activity.initialLoad = false;
        return false;
    }

    /**
     * Builds the history query from the range selector. A missing till or from date becomes a null
     * bound, and a selected period becomes the request limit. Processed, in-progress and failed
     * orders are all requested.
     */
    static UserOrderHistoryRequest createUserOrderHistoryRequest(OperationsActivity activity) {
        Date endDate = activity.dateRangeSelector.getTillDate() == null ? null : activity.dateRangeSelector.getTillDate().getTime();
        Date startDate = activity.dateRangeSelector.getFromDate() != null ? activity.dateRangeSelector.getFromDate().getTime() : null;
        Integer period = activity.dateRangeSelector.getSelectedPeriod();
        UserOrderHistoryRequest request = new UserOrderHistoryRequest(startDate, endDate);
        if (period != null) {
            request.setLimit(period.intValue());
        }
        request.setShowProcessed(true);
        request.setShowInProgress(true);
        request.setShowFailed(true);
        return request;
    }

    /**
     * initialLoad starts true; the navigation selection is set before onCreate runs.
     */
    public OperationsActivity() {
        super();
        this.initialLoad = true;
        this.setSelectedItem(R.layout.telebank_toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views and services used below are read only after this call.
        Injection.injectActivityAndRegister(this, R.layout.operations_activity);
        // Positions the group indicator for the current width; this is repeated on every
        // configuration change.
        ViewHelper.adjustIndicatorBounds(this, this.allOperationsListView);
        this.searchbar.addSearchListener(new SearchQueryListener(this));
        this.tabs.setOnTabChangedListener(new SearchbarTabChangeListener(this));
        this.templatesAdapter = new TemplateListAdapter(this, this);
        this.templatesListView.setAdapter(this.templatesAdapter);
        this.templatesListView.setOnItemLongClickListener(new TemplateLongClickListener(this));
        this.allOperationsAdapter = new OperationsAdapter(this);
        this.allOperationsListView.setAdapter(this.allOperationsAdapter);
        this.allOperationsListView.setEmptyView(((View)this.noSearchResultsTextView));
        // The footer becomes the history list's header, so positions in that list are offset by
        // one.
        this.footer = new UserHistoryRangeSelectorFooter(this);
        this.footer.setOnStateChangedListener(new UserHistoryFooterStateListener(this));
        // Range changes start a history reload through DateRangeChangeListener.
        this.dateRangeSelector.setSelectable(OperationPeriod.LAST_15);
        this.dateRangeSelector.setRangeSelectorListener(new DateRangeChangeListener(this));
        // The header is added before setAdapter, which older Android versions require.
        this.userOrderHistoryListView.addHeaderView(((View)this.footer));
        this.userOrderHistoryAdapter = new OrderHistoryAdapter(this, this);
        this.userOrderHistoryListView.setAdapter(this.userOrderHistoryAdapter);
        this.allOperationsListView.setOnChildClickListener(new OperationChildClickListener(this));
        this.allOperationsListView.setOnGroupClickListener(new OperationGroupClickListener(this));
        // Payment notices show only when isNotVerified() and isPremium() are both false; tele-info
        // notices show only when isPremium() is true.
        boolean visible = this.userSession.isNotVerified() || this.userSession.isPremium() ? false : true;
        boolean mainContentVisible = false;
        ViewHelper.setVisible(visible, new View[]{this.templatesNeedPaymentContent, this.userOderHistoryNeedPaymentContent, this.allOperationsNeedPaymentContent});
        visible = this.userSession.isPremium();
        ViewHelper.setVisible(visible, new View[]{this.templatesTeleInfoContent, this.userOderHistoryTeleInfoContent, this.allOperationsTeleInfoContent});
        // When isNotVerified() is false, the payment notices display the session token text.
        if(!this.userSession.isNotVerified()) {
            this.templatesNeedPaymentContent.setText(this.userSession.getToken());
            this.userOderHistoryNeedPaymentContent.setText(this.userSession.getToken());
            this.allOperationsNeedPaymentContent.setText(this.userSession.getToken());
        }

        // Template and history main content show only when isNotVerified() is true and isPremium()
        // is false. The all-operations content shows whenever isPremium() is false.
        if(this.userSession.isNotVerified() && !this.userSession.isPremium()) {
            mainContentVisible = true;
        }

        ViewHelper.setVisible(mainContentVisible, new View[]{this.templatesMainContent, this.userOrderHistoryMainContent});
        ViewHelper.setVisible(!this.userSession.isPremium(), new View[]{this.allOperationsMainContent});
        // If either flag is set, a load is requested at once, though loadOperations does nothing
        // for premium sessions. Otherwise a non-empty token is shown in a dialog with a
        // RefreshClickListener instead of loading here, and an empty token loads directly.
        if(this.userSession.isNotVerified() || this.userSession.isPremium()) {
            this.loadOperations(null);
        }
        else {
            String message = this.userSession.getToken();
            if(ReflectionUtils.isEmpty(message)) {
                this.loadOperations(null);
            }
            else {
                DialogUtils.showDialog(this, "", message, new RefreshClickListener(this));
            }
        }

        MobileBankingApplication.getInstance().getUserSettings().addOfferView(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewHelper.adjustIndicatorBounds(this, this.allOperationsListView);
    }

    /**
     * Premium sessions never start a load; otherwise OperationsLoader runs with the optional
     * message.
     */
    private void loadOperations(String message) {
        if(!this.userSession.isPremium()) {
            new OperationsLoader(this, this, message).execute(new Void[0]);
        }
    }

    private void showUserOrderHistory(List history) {
        this.userOrderHistoryAdapter.setItems(history);
    }

    /**
     * User templates open ExecuteTemplateActivity and operation infos open
     * ExecuteOperationActivity; isUserTemplate rejects any other type.
     */
    @OnItemClick(id=2131230903) private void onTemplateListItemClick(AdapterView parent, View view, int position, long id) {
        DynamicModel model = (DynamicModel) this.templatesAdapter.getItemAt(position);
        if(OperationsActivity.isUserTemplate(model.getType())) {
            ExecuteTemplateActivity.start(this, model);
        }
        else {
            ExecuteOperationActivity.startWithModel(this, model);
        }
    }

    @OnItemClick(id=2131230914) private void onUserOrderHistoryListItemClick(AdapterView parent, View view, int position, long id) {
        // Because the footer is a header row, position counts it. The item is therefore fetched
        // through the list's own adapter and its index is looked up in the adapter items. The
        // details screen then gets the whole list plus that index.
        int index = this.userOrderHistoryAdapter.getItems().indexOf(((DynamicModel)parent.getAdapter().getItem(position)));
        UserObjectDetailsActivity.start(this, this.userOrderHistoryAdapter.getItems(), index, false, false);
    }

    @OnClick(id=2131230789) private void onRefreshButtonClick(View view) {
        this.loadOperations(null);
    }

    /**
     * Only two type strings are accepted, and the check fails on any other, including null. The
     * result is true only for the user template type.
     */
    static boolean isUserTemplate(String type) {
        String userTemplateType = "ru.drasanor.minerva.OperationUserTemplate";
        QueryHelper.checkArgument(userTemplateType.equals(type) || "ru.drasanor.minerva.OperationInfo".equals(type), "Incorrect type", new Object[0]);
        return userTemplateType.equals(type);
    }
}
