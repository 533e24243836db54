/*
 * Settings item action that opens FeedbackActivity from SettingsActivity, passing the ForTelebank
 * extra as false, and always returns true.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Intent;

import ru.drasanor.mobilebanking.android.ui.support.view.ItemSelectListener;

final class SettingsFeedbackAction
    implements ItemSelectListener
{

    private SettingsActivity activity;

    SettingsFeedbackAction(SettingsActivity settingsactivity)
    {
        this(settingsactivity, (byte)0);
    }

    /**
     * The byte argument is ignored; the package constructor forwards here with zero.
     */
    private SettingsFeedbackAction(SettingsActivity settingsactivity, byte byte0)
    {
        activity = settingsactivity;
    }

    @Override
    public final boolean onItemSelect()
    {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        intent.putExtra("ru.drasanor.mobilebanking.android.ForTelebank", false);
        activity.startActivity(intent);
        return true;
    }
}
