/*
 * Background task that dumps the current logcat. On the UI thread it then saves the text with
 * CrashHandler.saveBug, dismisses the progress dialog, finishes the crash handler and exits the
 * process. Cancelling destroys the running logcat process.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import ru.yandex.core.CrashHandler;

public final class LogcatTask extends AsyncTask
{
  private String logOutput;
  private CrashHandler crashHandler;
  private ProgressDialog progressDialog;
  /**
   * Kept so onCancelled can destroy the child process.
   */
  private Process logcatProcess;

  public LogcatTask(CrashHandler paramCrashHandler, ProgressDialog paramProgressDialog)
  {
    this.crashHandler = paramCrashHandler;
    this.progressDialog = paramProgressDialog;
  }

  private Void readLogcat()
  {
    try
    {
      // The -d option dumps the buffered log and exits, so the read loop below reaches end of
      // stream. The threadtime format adds time and thread ids to each line.
      this.logcatProcess = Runtime.getRuntime().exec(new String[] { "logcat", "-d", "-v", "threadtime" });
      InputStream localInputStream = this.logcatProcess.getInputStream();
      BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(localInputStream), 8096);
      StringBuilder localStringBuilder = new StringBuilder();
      while (true)
      {
        String str = localBufferedReader.readLine();
        if (str == null)
          break;
        // readLine strips line endings, so one newline is added back per line.
        localStringBuilder.append(str).append("\n");
      }
      this.logOutput = localStringBuilder.toString();
    }
    catch (final IOException localIOException)
    {
      // After a failure logOutput stays null, and that null is what gets saved. A toast needs a
      // looper, so it is shown on the crash screen's thread.
      this.crashHandler.runOnUiThread(new Runnable()
      {
        public void run()
        {
          Toast.makeText(LogcatTask.this.crashHandler, localIOException.toString(), Toast.LENGTH_LONG).show();
        }
      });
    }
    return null;
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return readLogcat();
  }

  @Override
  protected final void onCancelled()
  {
    this.logcatProcess.destroy();
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    // Runs once doInBackground returns, including after a read failure left logOutput null. Saving
    // comes first because System.exit below ends the process at once.
    CrashHandler.saveBug(this.logOutput);
    this.progressDialog.dismiss();
    this.crashHandler.finish();
    System.exit(0);
  }
}
