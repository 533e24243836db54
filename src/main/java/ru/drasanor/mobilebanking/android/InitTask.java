/*
 * Does the startup work started from the application's onCreate. In the background it clears the
 * cache directory when the stored app version differs from the one in the bundled properties.
 * Then, on the main thread, it marks the application initialized and calls the ready listener.
 */
package ru.drasanor.mobilebanking.android;

import android.os.AsyncTask;

import java.io.IOException;

import unnamed.DatabaseConfig;

final class InitTask extends AsyncTask<Void,Void,Void> {
    private MobileBankingApplication app;

    InitTask(MobileBankingApplication app) {
        this.app = app;
    }

    @Override
    protected Void doInBackground(Void... v) {
        String version = app.properties.getValue("version");
        if (!app.getPreferences().getVersion().equals(version) && app.getCacheDir() != null) {
            MobileBankingApplication.logger.debug("App version changed. Clearing cache...");
            // The new version is saved before clearing, so a failed clear is only logged and is
            // not retried on the next start.
            app.getPreferences().setVersion(version);
            try {
                DatabaseConfig.clearDirectory(app.getCacheDir());
            }
            catch (IOException e) {
                MobileBankingApplication.logger.error("Cannot clear cash", e);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // onPostExecute runs on the main thread. A ready listener set after this point is not
        // called here, so callers also check isInitialized.
        app.initialized = true;
        if (app.readyListener != null) {
            app.readyListener.perform();
        }
    }
}
