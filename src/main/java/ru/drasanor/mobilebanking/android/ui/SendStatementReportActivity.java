/*
 * Form that e-mails a statement report for one product. start() packs the serialized product
 * model, date range, row limit and two flags into intent extras; onCreate reads them back, fills
 * in the e-mail from the user session and loads the report formats, with the first one selected.
 * On send, the address is checked, and a SendStatementReportRequest is built from the stored
 * values and the product's type and id. It is then sent with a SendStatementReportCallback while a
 * loading dialog shows.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import com.welrotec.mobile.core.reflect.MemberDescriptor;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.UserSession;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import ru.drasanor.mobilebanking.android.ui.support.ModelUtils;
import ru.drasanor.mobilebanking.android.ui.support.view.ComboBox;
import ru.drasanor.mobilebanking.android.ui.support.view.ErrorTextView;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;
import ru.drasanor.mobilebanking.protocol.ObjectIdentity;
import ru.drasanor.mobilebanking.protocol.reporting.ReportFormat;
import ru.drasanor.mobilebanking.protocol.reporting.SendStatementReportRequest;

import unnamed.QueryHelper;
import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injection;
import unnamed.MessageSender;
import unnamed.OnClick;

public class SendStatementReportActivity extends NavigationActivity {

    @InjectService
    private UserSession userSession;

    @InjectService
    private MessageSender messenger;

    ProgressDialog progressDialog;


    @InjectView(id = R.id.email)
    private EditText email;

    @InjectView(id = R.id.emailErrorTextView)
    private ErrorTextView emailErrorTextView;

    @InjectView(id = R.id.formatCombobox)
    private ComboBox formatCombobox;

    /**
     * Extra keys are the class name with a suffix joined directly, without a separator, so they
     * stay distinct from keys used by other classes.
     */
    private static final String userObjectExtra = SendStatementReportActivity.class.getName() + "userObject";
    private static final String showToolbarExtra = SendStatementReportActivity.class.getName() + "showToolbar";
    private static final String startDateExtra = SendStatementReportActivity.class.getName() + "startDate";
    private static final String endDateExtra = SendStatementReportActivity.class.getName() + "endDate";
    private static final String limitExtra = SendStatementReportActivity.class.getName() + "limit";
    private static final String showHoldsExtra = SendStatementReportActivity.class.getName() + "showHolds";

    private DynamicModel model;
    private boolean showToolbar;
    private Date startDate;
    private Date endDate;
    /**
     * Holds -1 when start() was given a null limit or the extra is missing.
     */
    private int limit;
    private boolean showHolds;

    public SendStatementReportActivity() {
        super();
        setSelectedItem(R.layout.telebank_toolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The model arrives as the byte array that ModelUtils.serialize produced in start().
        model = (DynamicModel) ModelUtils.deserialize(getIntent().getByteArrayExtra(userObjectExtra));
        // Both boolean extras default to true if the activity is launched without these extras.
        showToolbar = getIntent().getBooleanExtra(showToolbarExtra, true);
        startDate = (Date)getIntent().getSerializableExtra(startDateExtra);
        endDate = (Date)getIntent().getSerializableExtra(endDateExtra);
        limit = getIntent().getIntExtra(limitExtra, -1);
        showHolds = getIntent().getBooleanExtra(showHoldsExtra, true);

        // Views are injected here, so email and formatCombobox can be used only after this line.
        Injection.injectActivityAndRegister(this, R.layout.send_statement_report_activity);

        email.setText(userSession.getUserInfo().getEmail());
        // Places the cursor after the address that was filled in.
        email.setSelection(email.getText().length());
        formatCombobox.setEditTextEnabled(false);
        List formats = Arrays.asList(getResources().getStringArray(R.array.statement_report_format));
        formatCombobox.setData(formats);
        // The first entry of the format array is the default choice.
        formatCombobox.setValue(formats.get(0));
    }

    public static void start(Context context, DynamicModel model, boolean showToolbar, Date startDate, Date endDate, Integer limit, boolean showHolds) {
        Intent intent = new Intent(context, SendStatementReportActivity.class);
        intent.putExtra(userObjectExtra, ModelUtils.serialize(model));
        intent.putExtra(showToolbarExtra, showToolbar);
        intent.putExtra(startDateExtra, startDate);
        intent.putExtra(endDateExtra, endDate);
        // An int extra cannot carry null, so null is stored as -1, the same default onCreate reads
        // back.
        intent.putExtra(limitExtra, limit == null ? -1 : limit);
        intent.putExtra(showHoldsExtra, showHolds);
        context.startActivity(intent);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // When showToolbar is false, no options menu is shown and super is not called.
        return showToolbar && super.onPrepareOptionsMenu(menu);
    }

    @OnClick(id = R.id.leftButton)
    private void onBackButtonClick(View view) {
        finish();
    }

    @OnClick(id = R.id.rightButton)
    private void onInfoClick(View view) {
        TelebankInfoActivity.start(this, showToolbar, R.string.user_objects_sent_statement_info);
    }

    @OnClick(id = R.id.sendButton)
    private void onSendClick(View view) {
        emailErrorTextView.clearText();
        String emailString = email.getText().toString();
        int index = emailString.indexOf("@");
        // Needs an '@' that is neither the first nor the last character: 'a@b' passes (index 1,
        // length 3), while '@b' and 'a@' fail. Since index > 0 is required, index can never be -1
        // when this is true.
        boolean validEmail = (index != -1) && (index > 0) && (index < (emailString.length() - 1));
        if (!validEmail) {
            emailErrorTextView.setText(R.string.user_objects_sent_statement_invalid_mail);
        }
        if (validEmail) {
            SendStatementReportRequest request = new SendStatementReportRequest();
            request.setEmail(email.getText().toString());
            request.setStartDate(startDate);
            request.setEndDate(endDate);
            request.setLimit(limit);
            request.setShowHolds(showHolds);
            // The combo value is upper-cased before it is looked up as a report format id.
            request.setReportFormat(ReportFormat.fromId(((String) formatCombobox.getValue()).toUpperCase()));
            DynamicModel productModel = model;
            String id = (String) productModel.getValue("id");
            // A null id is checked here, before the dialog opens or the request is sent, and the
            // message names the model.
            QueryHelper.checkNotNull(id, "Cannot create ObjectIdentity because id is null. DynamicModel: " + productModel, new Object[0]);
            request.setProductIdentity(new ObjectIdentity(productModel.getType(), id));

            // The dialog is kept in a package-visible field.
            progressDialog = DialogUtils.showLoadingDialog(this, R.string.loading);
            messenger.send(request, MemberDescriptor.cast(new SendStatementReportCallback(this, this)));
        }
    }
}
