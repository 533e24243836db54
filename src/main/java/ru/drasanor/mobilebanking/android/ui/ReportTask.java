/*
 * AsyncTask that saves a crash report file and then sends it through CrashReportActivity.
 * onPreExecute shows a loading dialog, and doInBackground saves the report on a worker thread.
 * onPostExecute dismisses the dialog and sends the file, but only while the activity is not
 * finishing.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;

final class ReportTask extends AsyncTask {

	private ProgressDialog progress;
	private CrashReportActivity activity;

	ReportTask(CrashReportActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		return createReport();
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		File report = (File) result;
		// Once the activity is finishing, both the dismiss and the send are skipped.
		if (!activity.isFinishing()) {
			progress.dismiss();
			CrashReportActivity.sendReport(activity, report);
		}
	}

	@Override
	protected final void onPreExecute()
	{
		progress = DialogUtils.showLoadingDialog(activity, R.string.loading);
	}

	private File createReport()
	{
		File result = null;
		try {
			// Saved to external storage. On IOException the result is null, and sendReport
			// receives null.
			result = activity.reporter.saveReport(Environment.getExternalStorageDirectory());
		}
		catch (IOException e) {
			CrashReportActivity.log.error("Cannot create report", e);
		}
		return result;
	}
}
