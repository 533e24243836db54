/*
 * Demo screen for PhoneNumberView: one button copies the text typed into an EditText into the
 * phone view, and another shows the number the view reports back as a toast. Layout and fields
 * come from a single Injection call in onCreate.
 */
package ru.drasanor.mobilebanking.android.ui.test.components;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import ru.drasanor.mobilebanking.android.ui.support.view.phone.PhoneNumberView;

import unnamed.InjectView;
import unnamed.Injection;
import unnamed.OnClick;

public class TestPhoneNumberView extends Activity
{
    @InjectView(id = R.id.phoneNumberView)
    private PhoneNumberView phoneNumberView;

    @InjectView(id = R.id.phoneEditText)
    private EditText phoneEditText;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // Injection receives the layout id, so there is no separate setContentView. The injected
        // fields stay null until this call.
        Injection.injectActivityAndRegister( this, R.layout.test_phone_number_view );
    }

    @OnClick( id = R.id.setPhoneButton )
    private void onSetPhoneButtonClick( View view )
    {
        // Passes the raw typed text unchanged, so any formatting is left to the phone view.
        phoneNumberView.setValue( phoneEditText.getText().toString() );
    }

    @OnClick( id = R.id.getPhoneButton )
    private void onGetPhoneButtonClick( View view )
    {
        // Reads getNumber rather than the typed text, so the two buttons together show what the
        // view made of the input.
        DialogUtils.showToast( this, phoneNumberView.getNumber() );
    }
}
