/*
 * Receives the result of a news update for the news screen. On success it hands the groups to the
 * activity and expands the first one; on failure it shows an error dialog. Both paths then refresh
 * the loading dialog.
 */
package ru.drasanor.mobilebanking.android.ui;

import java.util.List;

import ru.drasanor.mobilebanking.android.NewsUpdateListener;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;

final class NewsUpdateCallback implements NewsUpdateListener {

    private NewsActivity activity;

    NewsUpdateCallback(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNewsLoaded(List newsGroups) {
        activity.setNewsItems(newsGroups);
        // An empty result has no group 0 to expand, so the expand step is guarded by the group
        // count.
        if (activity.listAdapter.getGroupCount() != 0) {
            activity.listView.expandGroup(0);
        }
        activity.updateLoadingDialog();
    }

    @Override
    public final void onUpdateFailed(Throwable cause) {
        DialogUtils.showError(activity, cause);
        activity.updateLoadingDialog();
    }
}
