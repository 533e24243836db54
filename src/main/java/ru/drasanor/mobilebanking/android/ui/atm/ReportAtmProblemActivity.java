/*
 * Screen where the user reports a problem with an ATM. A non-empty comment is required; then a
 * subject built from the checked title button and a message combining the comment with ATM and
 * system details are sent as an AtmProblemMessage. A loading dialog is shown before sending, and
 * its reference is kept in the package-visible progressDialog field, while
 * ReportAtmProblemCallback receives the result. The title group starts with one added stub option
 * that is checked on creation, so one title is selected from the start.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welrotec.mobile.core.reflect.MemberDescriptor;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.android.ui.support.view.ErrorTextView;
import ru.drasanor.mobilebanking.android.ui.support.view.RightRadioButton;
import ru.drasanor.mobilebanking.protocol.feedback.AtmProblemMessage;

import unnamed.CrashReporter;
import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injection;
import unnamed.MessageSender;
import unnamed.OnClick;

public class ReportAtmProblemActivity extends NavigationActivity {

    @InjectView(id = R.id.titleRadioGroup)
    private RadioGroup titleRadioGroup;

    @InjectView(id = R.id.problemEditText)
    private EditText problemEditText;

    @InjectView(id = R.id.messageErrorTextView)
    private ErrorTextView messageErrorTextView;

    @InjectService
    private CrashReporter reportService;

    @InjectService
    private MessageSender messenger;

    ProgressDialog progressDialog;

    public ReportAtmProblemActivity() {
        super();
        setSelectedItem(R.layout.main_toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation and injection must happen before titleRadioGroup is used below, since it is an
        // injected view.
        Injection.injectActivityAndRegister(this, R.layout.report_atm_problem_activity);

        // Predefined radio button
        RadioButton stubRadioButton = new RightRadioButton(this);
        // A fixed id is assigned so that check() at the end of onCreate can select this button by
        // id.
        stubRadioButton.setId(1);
        stubRadioButton.setText(R.string.atm_problem_title_stub);
        stubRadioButton.setTextColor(getResources()
                .getColorStateList(R.drawable.text_radio_button_atm));
        stubRadioButton.setButtonDrawable(R.drawable.radio_daw);
        titleRadioGroup.addView(stubRadioButton,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        titleRadioGroup.check(stubRadioButton.getId());
    }

    @OnClick(id = 2131230788)
    private void onReportProblemButtonClick(View view) {

        // Errors from a previous attempt are cleared before validating again.
        messageErrorTextView.clearText();

        String failMsg = null;

        // Whitespace-only input counts as empty; e.g. "   " trims to length 0, adds the error and
        // blocks sending.
        if (problemEditText.getText().toString().trim().length() == 0) {
            failMsg = getString(R.string.atm_problem_comment_not_empty);
            messageErrorTextView.appendMessage(failMsg);
        }

        if (failMsg == null) {

            // show loading dialog and then send message
            progressDialog = DialogUtils.showLoadingDialog(this, R.string.loading);

            // title
            RadioButton radioButton = (RadioButton)
                    titleRadioGroup.findViewById(titleRadioGroup.getCheckedRadioButtonId());
            // Reads the label of the checked title button, which is the stub unless the user
            // picked another option.
            String title = radioButton.getText().toString();

            // comment
            String comment = problemEditText.getText().toString();

            // system info
            Bundle bundle = getIntent().getExtras();
            // ATM description taken from the launching intent's extras under this key.
            String atmInfo = bundle.getString("ru.drasanor.mobilebanking.android.ATM_INFO_KEY");
            String infoSpace = "\n";
            // Joins the ATM description, server URL, build info and user location into one block,
            // one item per line.
            String info = TextUtils.join(infoSpace, new String[]{
                    atmInfo,
                    "Server's url: " + reportService.getServerUrl(),
                    reportService.getBuildInfo(),
                    reportService.getUserLocation()
            });

            // concat parts
            String subj = getString(R.string.atm_problem_subj_prefix, title);
            comment = getString(R.string.atm_problem_comment_prefix, comment);
            info = getString(R.string.atm_problem_system_prefix, info);
            // Final body: the prefixed comment, a blank line, then the prefixed system info block.
            String message = String.format("%s\n\n%s", comment, info);
            final AtmProblemMessage atmProblemTask = new AtmProblemMessage();

            atmProblemTask.setSubject(subj);
            atmProblemTask.setMessage(message);

            // The message is handed to the messenger, and the outcome goes to
            // ReportAtmProblemCallback, which is built with this activity.
            messenger.send(atmProblemTask, MemberDescriptor.cast(new ReportAtmProblemCallback(this, this)));
        }
    }

    @OnClick(id = R.id.leftButton)
    private void onBackButtonClick(View view) {
        finish();
        // The keyboard is hidden through the comment field after finish is requested.
        ViewHelper.hideKeyboard(this, problemEditText);
    }

}
