/*
 * Home screen that hosts the ATM, currency and telebank widgets and a header whose right button
 * asks for logout confirmation. The widgets are started in onResume and partly stopped in onPause:
 * the ATM widget's location updates and the currency subscription are paired with retry and
 * subscribe, so any widget work added on resume needs a matching stop on pause. A held menu key
 * opens the options panel directly, and the menuOpened flag makes onPrepareOptionsMenu skip the
 * superclass preparation for that one opening. In debug mode the menu gains entries that open test
 * screens, plus an entry titled Throw error.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import ru.drasanor.mobilebanking.android.MobileBankingApplication;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.Screen;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.android.navigation.NavigationController;
import ru.drasanor.mobilebanking.android.ui.atm.NearestAtmWidget;
import ru.drasanor.mobilebanking.android.ui.currency.CurrencyWidget;
import ru.drasanor.mobilebanking.android.ui.operation.TestOperationActivity;
import ru.drasanor.mobilebanking.android.ui.support.CommonScreenHeader;
import ru.drasanor.mobilebanking.android.ui.test.TestActivity;
import ru.drasanor.mobilebanking.android.ui.test.TestBindActivity;
import ru.drasanor.mobilebanking.android.ui.test.TestDeviceInfoActivity;
import ru.drasanor.mobilebanking.android.ui.test.TestDynamicModelViewActivity;
import ru.drasanor.mobilebanking.android.ui.test.TestErrorHandlingActivity;
import ru.drasanor.mobilebanking.android.ui.test.TestZoomableActivity;
import ru.drasanor.mobilebanking.android.ui.test.components.ComponentChooserActivity;

import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injection;
import unnamed.OnClick;

public class MainActivity extends NavigationActivity {

    /**
     * Field initializers run before the constructor body, so setSelectedItem in the constructor
     * already sees this toolbar layout id.
     */
    private int layoutId = R.layout.main_toolbar;
    @InjectService
    private MobileBankingApplication application;
    @InjectView(id = R.id.atmWidget)
    private NearestAtmWidget atmWidget;
    @InjectView(id = R.id.coursesWidget)
    private CurrencyWidget coursesWidget;
    @InjectService
    private NavigationController navigator;
    @InjectView(id = R.id.header)
    private CommonScreenHeader header;
    @InjectView(id = R.id.telebankWidget)
    private TelebankWidget telebankWidget;
    /**
     * Set by onKeyDown when it opens the panel itself, and cleared in onPrepareOptionsMenu.
     */
    private boolean menuOpened = false;

    public MainActivity() {
        setSelectedItem(layoutId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // The repeat count is 0 on the first key-down, so a value above 2 means the fourth event
        // or later while the key is held. The flag stops the panel from reopening on later repeats
        // until the menu has been prepared.
        if (keyCode == KeyEvent.KEYCODE_MENU && event.getRepeatCount() > 2 && !menuOpened) {
            menuOpened = true;

            // a held menu key opens the options panel directly
            getWindow().openPanel(Window.FEATURE_OPTIONS_PANEL, event);
        } else {
            // Other keys, and menu presses that are not held long enough, fall through to default
            // handling, and its result is returned.
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The test entries are added only when the application reports debug mode; otherwise the
        // menu holds only what the superclass adds.
        if (application.isDebug()) {
            menu.add("Components").setIntent(new Intent(this, ComponentChooserActivity.class));
            menu.add("Test").setIntent(new Intent(this, TestActivity.class));
            menu.add("Zoomable").setIntent(new Intent(this, TestZoomableActivity.class));
            menu.add("Binding").setIntent(new Intent(this, TestBindActivity.class));
            menu.add("Operation").setIntent(new Intent(this, TestOperationActivity.class));
            menu.add("DynamicModel renderer").setIntent(new Intent(this, TestDynamicModelViewActivity.class));
            menu.add("Device info").setIntent(new Intent(this, TestDeviceInfoActivity.class));
            menu.add("Test Error Handling").setIntent(new Intent(this, TestErrorHandlingActivity.class));
            menu.add("Throw error").setOnMenuItemClickListener(new CrashMenuItemListener(this));
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // When the panel was opened from a held key, the superclass preparation is skipped once.
        // The flag is reset in every case, and true is always returned, so the menu is always
        // shown.
        if (!menuOpened) {
            super.onPrepareOptionsMenu(menu);
        }

        menuOpened = false;
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Injection.injectActivity(this, R.layout.main_activity);
        Injection.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        atmWidget.retry();
        coursesWidget.subscribe();
        telebankWidget.refresh();

        // The right button is shown only while a user is logged in, and this is re-evaluated on
        // every resume.
        boolean loggedIn = application.isLoggedIn();
        header.setRightButtonVisibility(loggedIn);
    }

    @Override
    protected void onPause() {
        // The widgets are stopped before the superclass pause, the reverse of the order used in
        // onResume.
        atmWidget.stopLocationUpdates();
        coursesWidget.unsubscribe();

        super.onPause();
    }

    @OnClick(id = R.id.coursesWidget)
    private void onCoursesWidgetClick(final View view) {
        // The target screen is named by its enum constant's name.
        navigator.navigateToScreen(Screen.COURSES.name(), true);
    }

    @OnClick(id = R.id.specialOfferWidget)
    private void onSpecialOfferWidgetClick(final View view) {
        startActivity(new Intent(this, SpecialOfferActivity.class));
    }

    @OnClick(id = R.id.leftButton)
    private void onRefreshButtonClick(final View view) {
        // The refresh button reloads only the currency and ATM widgets; the telebank widget is
        // refreshed only on resume.
        coursesWidget.reload();
        atmWidget.refresh();
    }

    @OnClick(id = R.id.telebankWidget)
    private void onTelebankWidgetClick(final View view) {
        telebankWidget.onStatusClick();
    }

    @OnClick(id = R.id.rightButton)
    private void onLogoutButtonClick(final View view) {
        application.showLogoutConfirmation(this);
    }
}
