/*
 * Extends the common header with app actions: each constructor lets the parent inflate the layout
 * and inject views, then injects the application service and the click handlers. The left button
 * opens the main screen and the right button asks for logout confirmation.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ru.drasanor.mobilebanking.android.MobileBankingApplication;
import ru.drasanor.mobilebanking.android.R;

import unnamed.InjectService;
import unnamed.Injection;
import unnamed.OnClick;

/**
 * Common telebank application screen header
 */
public class TelebankScreenHeader extends CommonScreenHeader {

    /**
     * This is filled by Injection.inject in each constructor, after the parent class has injected
     * the views.
     */
    @InjectService
    private MobileBankingApplication application;

    public TelebankScreenHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Injection.inject(this);

    }

    public TelebankScreenHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        Injection.inject(this);
    }

    public TelebankScreenHeader(Context context) {
        super(context);
        Injection.inject(this);
    }

    /**
     * Bound by Injection.inject from the constructors; called with the clicked left button.
     */
    @OnClick(id = R.id.leftButton)
    private void onHomeButtonClick(View v) {
        this.application.showMain(true);
    }

    @OnClick(id = R.id.rightButton)
    private void onRightButtonClick(View v) {
        // The button's context must be an Activity, since the confirmation is shown against it.
        this.application.showLogoutConfirmation((Activity) v.getContext());
    }

}
