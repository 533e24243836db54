/*
 * Receives NewsManager's results: either the date-filtered news list or the update failure.
 */
package ru.drasanor.mobilebanking.android;

import java.util.List;

public interface NewsUpdateListener {
    void onNewsLoaded(List news);
    void onUpdateFailed(Throwable t);
}
