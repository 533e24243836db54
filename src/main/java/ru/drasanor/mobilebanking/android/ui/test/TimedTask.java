/*
 * Base for the test tasks: doInBackground runs performRequest repeatCount times, times each run in
 * wall-clock milliseconds and returns a summary string that the subclasses show in onPostExecute.
 */
package ru.drasanor.mobilebanking.android.ui.test;

import android.os.AsyncTask;

abstract class TimedTask extends AsyncTask {

    private int repeatCount;

    TimedTask(TestActivity activity, int repeatCount) {
        this.repeatCount = repeatCount;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        long total = 0L;
        long fastest = Long.MAX_VALUE;
        long slowest = 0L;
        for (int i = 0; i < repeatCount; ++i) {
            long start = System.currentTimeMillis();
            performRequest();
            long delta = System.currentTimeMillis() - start;
            slowest = Math.max(slowest, delta);
            fastest = Math.min(fastest, delta);
            total += delta;
        }
        // Integer division truncates: runs of 12, 8 and 10 ms give min 8, max 12 and avg 10, while
        // runs of 7 and 8 give avg 7. repeatCount must be at least 1, since 0 makes this division
        // throw ArithmeticException.
        long average = total / repeatCount;
        return String.format("count: %d min: %d max: %d avg: %d", repeatCount, fastest, slowest, average);
    }

    abstract protected void performRequest();
}
