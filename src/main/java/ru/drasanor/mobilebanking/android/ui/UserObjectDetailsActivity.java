/*
 * Shows one or more dynamic model objects as pages of a manual view pager, and lets the header's
 * right button send a report for the selected object. start wraps the models and runs
 * OpenDetailsTask with the index and flags. onCreate reads the serialized objects and the count
 * extra, injects the layout and installs an empty page adapter. It then shows a single page at
 * once or runs LoadRenderersTask for any other number of models. The static helpers give package
 * classes access to the private showPages and to the LoadServices extra.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ru.drasanor.mobilebanking.android.MobileBankingApplication;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.android.ui.support.ModelUtils;
import ru.drasanor.mobilebanking.android.ui.support.TelebankScreenHeader;
import ru.drasanor.mobilebanking.android.ui.support.view.ManualViewPager;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injection;
import unnamed.Loggers;
import unnamed.OnClick;

public class UserObjectDetailsActivity extends NavigationActivity {
    static {
        Loggers.getLogger(UserObjectDetailsActivity.class);
    }

    private ObjectViewFactory pagerAdapter;

    @InjectService(type = Application.class)
    private MobileBankingApplication application;

    @InjectView(id = R.id.manualViewPager)
    private ManualViewPager manualViewPager;

    @InjectView(id = R.id.header)
    private TelebankScreenHeader header;

    private int objectsCount;

    /**
     * A package-level bridge to the private varargs showPages, for callers that hold only the
     * activity.
     */
    static void showPages(final UserObjectDetailsActivity activity, final ListItem[] items) {
        activity.showPages(items);
    }

    static boolean shouldLoadServices(final UserObjectDetailsActivity activity) {
        // Returns false when the extra is absent.
        return activity.getIntent().getBooleanExtra("ru.drasanor.mobilebanking.android.LoadServices", false);
    }

    public UserObjectDetailsActivity() {
        setSelectedItem(R.layout.telebank_toolbar);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Used later as the starting page index. It defaults to 0, the first page.
        objectsCount = getIntent().getIntExtra(
                "ru.drasanor.mobilebanking.android.UserObjectsCount", 0);

        final Object[] objects = (Object[]) ModelUtils.deserialize(
                getIntent().getByteArrayExtra("ru.drasanor.mobilebanking.android.UserObjects"));

        Injection.injectActivityAndRegister(this, R.layout.user_object_details_activity);

        pagerAdapter = new ObjectViewFactory(this);
        manualViewPager.getViewPager().setAdapter(pagerAdapter);

        final List<DynamicModel> models = ModelUtils.toModelList(objects);
        // Exactly one model is shown directly, without loading renderers. Zero models, or two or
        // more, go through LoadRenderersTask.
        if (models.size() == 1) {
            showPages(new ListItem(this, models.get(0), null));
        } else {
            new LoadRenderersTask(this, this, models).execute();
        }
    }

    public final void onObjectSelected(final UserObjectView view) {
        setHeaderAction(view);
    }

    public final void clearObject() {
        setHeaderAction(null);
    }

    private void setHeaderAction(final UserObjectView view) {
        // A null view hides the right button and removes its listener. A non-null view shows the
        // button and binds a report listener for that view.
        final boolean visible = view != null;

        header.setRightButtonVisibility(visible);
        final View rightButton = header.findViewById(R.id.rightButton);
        rightButton.setOnClickListener(visible ? new SendReportClickListener(this, view) : null);
    }

    private void showPages(final ListItem... items) {
        pagerAdapter.setItems(items);
        // objectsCount becomes the selected page, and false turns off the scroll animation.
        // Example: a count of 2 opens the third page.
        manualViewPager.getViewPager().setCurrentItem(objectsCount, false);
    }

    public static void start(
            final Context context,
            final DynamicModel model,
            final boolean logEvent,
            final boolean showToolbar) {

        // Wraps the single model in a one-element list and starts at index 0.
        final List<DynamicModel> models = new ArrayList<DynamicModel>();
        models.add(model);
        start(context, models, 0, true, showToolbar);
    }

    public static void start(
            final Context context,
            final List<DynamicModel> models,
            final int index,
            final boolean logEvent,
            final boolean showToolbar) {

        new OpenDetailsTask(context, models, index, logEvent, showToolbar).execute();
    }

    final boolean shouldShowToolbar() {
        // Returns true when the extra is absent.
        return getIntent().getBooleanExtra("ru.drasanor.mobilebanking.android.ShowToolbar", true);
    }

    @OnClick(id = R.id.leftButton)
    private void onBackButtonClick(final View view) {
        finish();
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        // When the toolbar flag is false, this returns false without calling super, which hides
        // the options menu.
        return shouldShowToolbar() && super.onPrepareOptionsMenu(menu);
    }

}
