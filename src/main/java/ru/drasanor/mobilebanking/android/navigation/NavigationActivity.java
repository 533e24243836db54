/*
 * Base activity that ties each screen to the shared navigation controller and idle-timeout
 * service. It reports resume and pause to the controller, lets the controller claim the back key
 * and set flags on activities it starts, and restarts the idle timer on every user interaction. A
 * toolbar popup built from the controller and the selected item takes the place of the options
 * menu.
 */
package ru.drasanor.mobilebanking.android.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;

import ru.drasanor.mobilebanking.android.ui.Callback;
import ru.drasanor.mobilebanking.android.ui.ToolbarPopup;

import unnamed.InjectService;
import unnamed.Injection;
import unnamed.Loggers;
import unnamed.TimeoutManager;

public abstract class NavigationActivity extends Activity implements Callback {

    @InjectService private NavigationController currentNavigator;
    @InjectService private TimeoutManager idleService;
    /**
     * Layout resource id passed to ToolbarPopup. Subclasses set it from their constructors, so it
     * is in place before any menu or callback runs.
     */
    private int selectedItem;

    static {
        Loggers.getLogger(NavigationActivity.class);
    }

    protected final void setSelectedItem(int value) {
        selectedItem = value;
    }

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so both service fields are set before any later
        // lifecycle callback uses them.
        Injection.getInjector().forClass(NavigationActivity.class).inject(this);
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        idleService.getTimer().restart();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        idleService.watch(getWindow().getDecorView());
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentNavigator.onActivityResumed(this);
    }

    @Override
    protected void onPause() {
        currentNavigator.onActivityPaused();
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            // Only the back key is offered to the controller. When the controller declines,
            // control falls out of the switch to the default key handling.
            if (currentNavigator.handleBackPressed(this)) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        currentNavigator.applyIntentFlags(this, intent);
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        new ToolbarPopup(currentNavigator, selectedItem).tryShow(this);
        // Returning false keeps the platform menu hidden, so the popup stands in for it.
        return false;
    }

    @Override
    public final void onDone() {
        new ToolbarPopup(currentNavigator, selectedItem).show(this);
    }
}
