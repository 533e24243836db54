/*
 * Lets the user send a stored crash report by e-mail, together with a message typed on the screen.
 * Pressing send starts a ReportTask. sendReport mails the given file to the application's crash
 * report address, then clears the stored report and closes the screen. A report task that is still
 * running is cancelled when the activity is destroyed.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

import ru.drasanor.mobilebanking.android.MobileBankingApplication;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.EmailIntentBuilder;

import unnamed.CrashReporter;
import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injection;
import unnamed.Logger;
import unnamed.Loggers;
import unnamed.OnClick;

public class CrashReportActivity extends Activity {
  static final Logger log = Loggers.getLogger(CrashReportActivity.class);

  @InjectService
  MobileBankingApplication application;

  @InjectService
  CrashReporter reporter;

  @InjectView(id = R.id.message)
  EditText message;

  private ReportTask reportTask;

  /**
   * Sends the created report file by e-mail, or tells the user that no report could be created.
   */
  static void sendReport(CrashReportActivity activity, File file) {
    // A null file means no report could be built, so the screen stays open with only a toast
    // shown, and the user can try again.
    if (file != null) {
      new EmailIntentBuilder(activity).setRecipients(new String[]{activity.application.getCrashReportEmail()})
          .setSubject(activity.getString(R.string.crash_report_title))
          .setBody(activity.message.getText().toString()).attachStream(Uri.fromFile(file))
          .setChooserTitle(activity.getString(R.string.atm_choose_application)).send();
      activity.reporter.clearReport();
      activity.finish();
    } else {
      Toast.makeText(activity, R.string.msg_cannot_create_report, Toast.LENGTH_LONG).show();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.crash_dialog_title);
    setContentView(R.layout.crash_report_activity);
    // Injection runs after setContentView because the annotated views are looked up in the layout
    // that was just set.
    Injection.inject(this);
    reporter.cancelNotification();
  }

  @OnClick(id = R.id.sendButton)
  private void onSendButtonClick(View view) {
    reportTask = new ReportTask(this);
    reportTask.execute();
  }

  @Override
  protected void onDestroy() {
    // Only the most recently started task is kept in reportTask, so only that task is cancelled
    // here.
    if (reportTask != null && reportTask.getStatus() == AsyncTask.Status.RUNNING) {
      reportTask.cancel(true);
    }
    super.onDestroy();
  }

  @OnClick(id = R.id.cancel)
  private void onCancelButtonClick(View view) {
    finish();
  }
}
