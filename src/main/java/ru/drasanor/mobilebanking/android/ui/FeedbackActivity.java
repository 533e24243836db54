/*
 * Feedback form that collects subject, region, city, name, phone, e-mail and message, validates
 * them and sends them as a QuestionMessage. onCreate sets up the form, binds each field to a
 * QuestionMessage property and requests the region list with a RegionsLoadCallback for the reply.
 * showRegions puts a region list into the region box, and picking a region fills the city box
 * through onValueSelected. Pressing send fills a new message through the binder and passes it to a
 * FeedbackSendTask. sendQuestion shows a loading dialog and sends a message with a
 * FeedbackSentCallback for the reply.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.welrotec.mobile.core.reflect.MemberDescriptor;

import ru.drasanor.mobilebanking.android.MobileBankingApplication;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.android.ui.support.CommonScreenHeader;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import ru.drasanor.mobilebanking.android.ui.support.ErrorDisplayManager;
import ru.drasanor.mobilebanking.android.ui.support.ErrorKeyType;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.android.ui.support.view.ComboBox;
import ru.drasanor.mobilebanking.android.ui.support.view.ErrorTextView;
import ru.drasanor.mobilebanking.android.ui.support.view.ValueListener;
import ru.drasanor.mobilebanking.protocol.feedback.QuestionMessage;
import ru.drasanor.mobilebanking.protocol.geo.Region;
import ru.drasanor.mobilebanking.protocol.geo.RegionsRequest;

import unnamed.Binder;
import unnamed.BeanPropertyAdapterFactory;
import unnamed.ComboBoxField;
import unnamed.CompositeValidator;
import unnamed.CrashReporter;
import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injection;
import unnamed.Logger;
import unnamed.Loggers;
import unnamed.MessageSender;
import unnamed.NotNullValidator;
import unnamed.OnCheckedChange;
import unnamed.OnClick;
import unnamed.RegexpValidator;
import unnamed.SendParams;
import unnamed.ServiceFailureException;
import unnamed.ViewBinder;

/**
 * Feedback Activity
 */
public class FeedbackActivity extends NavigationActivity implements ValueListener {
  static final Logger log = Loggers.getLogger(FeedbackActivity.class);

  @InjectView(id = R.id.screenHeader)
  private CommonScreenHeader header;

  @InjectView(id = R.id.fioEditText)
  private EditText fioEditText;

  @InjectView(id = R.id.fioLabelTextView)
  private TextView fioLabelTextView;

  @InjectView(id = R.id.agreementTextView)
  private TextView agreementTextView;

  @InjectView(id = R.id.regionComboBox)
  ComboBox regionComboBox;

  @InjectView(id = R.id.cityComboBox)
  private ComboBox cityComboBox;

  @InjectView(id = R.id.subjectComboBox)
  private ComboBox subjectComboBox;

  @InjectView(id = R.id.agreementCheckBox)
  private CheckBox agreementCheckBox;

  @InjectView(id = R.id.emailEditText)
  private EditText emailEditText;

  @InjectView(id = R.id.messageEditText)
  private EditText messageEditText;

  @InjectView(id = R.id.sendButton)
  private Button sendButton;

  @InjectView(id = R.id.regionErrorTextView)
  private ErrorTextView regionErrorTextView;

  @InjectView(id = R.id.cityErrorTextView)
  private ErrorTextView cityErrorTextView;

  @InjectView(id = R.id.fioErrorTextView)
  private ErrorTextView fioErrorTextView;

  @InjectView(id = R.id.emailErrorTextView)
  private ErrorTextView emailErrorTextView;

  @InjectView(id = R.id.messageErrorTextView)
  private ErrorTextView messageErrorTextView;

  @InjectService
  CrashReporter reporter;

  /**
   * Maps each form view to the error text view under it, keyed by view id, so validation errors
   * can be shown next to their field.
   */
  private ErrorDisplayManager errorDisplayManager;

  @InjectService
  private MobileBankingApplication application;

  @InjectService
  MessageSender messenger;

  /**
   * Holds the loading dialog that is currently shown, either the one opened in onCreate for the
   * regions or the one opened in sendQuestion.
   */
  ProgressDialog progressDialog;

  private Binder binder;

  /**
   * True for the telebank support variant of the form, which hides the name and agreement fields
   * and attaches the session account id.
   */
  private boolean forTelebank;

  static void showRegions(FeedbackActivity activity, List list) {
    // onValueSelected casts the selected value back to Region, so the list given here must hold
    // Region objects.
    activity.regionComboBox.setData(list, new RegionConverter());
  }

  /**
   * A loading dialog is shown before sending. FeedbackSentCallback receives the result.
   */
  static void sendQuestion(FeedbackActivity activity, QuestionMessage message) {
    activity.progressDialog = DialogUtils.showLoadingDialog(activity, R.string.loading);
    activity.messenger.send(message, MemberDescriptor.cast(new FeedbackSentCallback(activity, activity)));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Injection.injectActivityAndRegister(this, R.layout.feedback_activity);

    // The telebank variant is the default. It is false only when the extra is present and set to
    // false; a missing extra or a true value both give true.
    forTelebank = !getIntent().hasExtra("ru.drasanor.mobilebanking.android.ForTelebank") ||
        getIntent().getExtras().getBoolean("ru.drasanor.mobilebanking.android.ForTelebank", true);

    setSelectedItem(forTelebank ? R.layout.telebank_toolbar : R.layout.main_toolbar);
    header.setTitle(forTelebank ? R.string.header_support : R.string.header_feedback);

    ViewHelper.setVisible(!forTelebank, fioLabelTextView, fioEditText, agreementCheckBox, agreementTextView);
    // Outside the telebank variant, the send button starts disabled and is enabled only while the
    // agreement checkbox is checked.
    sendButton.setEnabled(forTelebank);

    regionComboBox.addListener(this);
    regionComboBox.setEditTextEnabled(false);
    // The city box stays disabled until a region is picked, since its choices come from the
    // selected region.
    cityComboBox.setEnabled(false);
    cityComboBox.setEditTextEnabled(false);

    String[] subjects = this.getResources().getStringArray(R.array.feedback_subjects);
    subjectComboBox.setData(Arrays.asList(subjects));

    errorDisplayManager = new ErrorDisplayManager(ErrorKeyType.VIEW_ID);
    errorDisplayManager.registerErrorView(fioEditText, fioErrorTextView);
    errorDisplayManager.registerErrorView(regionComboBox, regionErrorTextView);
    errorDisplayManager.registerErrorView(cityComboBox, cityErrorTextView);
    errorDisplayManager.registerErrorView(emailEditText, emailErrorTextView);
    errorDisplayManager.registerErrorView(messageEditText, messageErrorTextView);

    // An address must be non-null and match .+@.+, which needs at least one character on each side
    // of an @. For example, a@b passes while ab fails.
    CompositeValidator emailValidator = new CompositeValidator(Arrays.asList(
        new NotNullValidator(getString(R.string.feedback_error_empty_email)),
        new RegexpValidator(".+@.+", getString(R.string.feedback_error_invalid_email))));
    emailValidator.stop(true);

    // Each withValidator follows the binding it validates.
    binder = new ViewBinder(this, new BeanPropertyAdapterFactory(QuestionMessage.class))
        .bindPropertyAdapter("subject", new ComboBoxField(subjectComboBox, String.class))
        .bindPropertyAdapter("region", new ComboBoxField(regionComboBox, String.class))
        .withValidator(new NotNullValidator(getString(R.string.feedback_error_empty_region)))
        .bindPropertyAdapter("city", new ComboBoxField(cityComboBox, String.class))
        .withValidator(new NotNullValidator(getString(R.string.feedback_error_empty_city)))
        .bindToViewId("userName", R.id.fioEditText)
        .withValidator(forTelebank ?
            new CompositeValidator(Collections.emptyList()) :
            new NotNullValidator(getString(R.string.feedback_error_empty_fio)))
        .bindToViewId("phone", R.id.phoneEditText)
        .bindToViewId("email", R.id.emailEditText)
        .withValidator(emailValidator)
        .bindToViewId("message", R.id.messageEditText)
        .withValidator(new NotNullValidator(getString(R.string.feedback_error_empty_message))).build();

    subjectComboBox.setMaxLength(255);
    messageEditText.setSingleLine(false);
    messageEditText.setLines(5);

    // The loading dialog is shown before the regions request is sent, and the reply is cached for
    // one day under the Region class name.
    progressDialog = DialogUtils.showLoadingDialog(this, R.string.loading);
    RegionsLoadCallback callback = new RegionsLoadCallback(this, this);
    SendParams params = new SendParams().setCache(Region.class.getName(), DateUtils.DAY_IN_MILLIS);
    messenger.send(new RegionsRequest(), MemberDescriptor.cast(callback), params);
  }

  @OnCheckedChange(id = R.id.agreementCheckBox)
  private void onChecked(CompoundButton buttonView, boolean isChecked) {
    // Sending is enabled only while the agreement is accepted.
    sendButton.setEnabled(isChecked);
  }

  @OnClick(id = R.id.sendButton)
  private void onSendButtonClick(View view) {
    // Error texts from the previous attempt are cleared first, so only the errors of this attempt
    // remain visible.
    errorDisplayManager.clearErrors();
    try {
      QuestionMessage message = new QuestionMessage();
      // populate copies the bound field values into the message and reports validation failures as
      // a ServiceFailureException. That exception skips the send, shows each error next to its
      // field and focuses the first one.
      binder.populate(message);
      // Only the telebank variant links the question to the logged-in account; otherwise userId
      // stays null.
      message.setUserId(forTelebank ? application.getSession().getAccountId() : null);

      FeedbackSendTask task = new FeedbackSendTask(this, this);
      task.execute(message);
    } catch (ServiceFailureException e) {
      List errors = e.getFailure().getErrors();
      errorDisplayManager.showErrors(errors);
      errorDisplayManager.focusFirstError();
    }
  }

  @OnClick(id = R.id.leftButton)
  private void onLeftButtonClick(View v) {
    finish();
  }

  @Override
  public final void onValueSelected(Object value) {
    // The value comes from the region box, whose data is set by showRegions.
    final Region region = (Region) value;
    cityComboBox.setEnabled(true);
    cityComboBox.setData(Arrays.asList(region.getCities()));
    // Clearing the city value stops a city of the previous region from staying selected after the
    // region changes.
    cityComboBox.setValue(null);
  }
}
