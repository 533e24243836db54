/*
 * Builds read-only list rows for past sessions. Each row shows the start time, the session length
 * when an end date exists, the channel name, and the IP address unless it is "unknown". The
 * annotated TextView fields are shared by all rows and are filled again from the current row on
 * each getView call.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.protocol.SessionHistory;

import unnamed.InjectView;
import unnamed.ItemListAdapter;
import unnamed.ViewInjector;

final class SessionHistoryAdapter extends ItemListAdapter
{

    /**
     * Supplies the context used to inflate rows and the localized unit strings for hours, minutes
     * and seconds.
     */
    private SessionHistoryActivity activity;
    @InjectView(id=R.id.channelName)
    private TextView channelName;
    @InjectView(id=R.id.channelOrigin)
    private TextView channelOrigin;
    @InjectView(id=R.id.sessionLength)
    private TextView sessionLength;
    @InjectView(id=R.id.startSessionDate)
    private TextView startSessionDate;

    SessionHistoryAdapter(SessionHistoryActivity sessionhistoryactivity, Context context)
    {
        this(sessionhistoryactivity, context, (byte)0);
    }

    /**
     * The byte argument is ignored; the package constructor forwards here with zero.
     */
    private SessionHistoryAdapter(SessionHistoryActivity sessionhistoryactivity, Context context, byte byte0)
    {
        super(context);
        activity = sessionhistoryactivity;
    }

    @Override
    public final boolean isEnabled(int i)
    {
        // Every position reports itself as disabled, so no row can be selected or clicked.
        return false;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        view = ViewHelper.inflateIfNull(activity, view, ru.drasanor.mobilebanking.android.R.layout.session_history_list_row);
        // This must run before the TextView fields are touched, because nothing else in this class
        // assigns them.
        ViewInjector.inject(this, view);
        SessionHistory sessionhistory = (SessionHistory)getItemAt(i);
        Date date = sessionhistory.getStartDate();
        // SimpleDateFormat built with only a pattern uses the device's default locale and time
        // zone.
        startSessionDate.setText((new SimpleDateFormat("dd.MM.yyyy HH:mm:ss")).format(date));
        Date date1 = sessionhistory.getEndDate();
        if (date1 != null)
        {
            // The duration in milliseconds is split into parts: 3725000 ms is 3725 s, giving 1
            // hour (3725 / 3600), 2 minutes (3725 / 60 = 62, then 62 % 60) and 5 seconds (3725 %
            // 60).
            long l = date1.getTime() - date.getTime();
            long l1 = (l / 1000L) % 60L;
            long l2 = (l / 1000L / 60L) % 60L;
            long l3 = (l / 1000L) / 3600L;
            StringBuilder stringbuilder = new StringBuilder();
            // Zero parts are skipped, so 3605 s reads as hours and seconds only. A session shorter
            // than one second gets an empty but visible length.
            if (l3 > 0L)
            {
                stringbuilder.append(l3).append(" ")
                        .append(activity.getString(ru.drasanor.mobilebanking.android.R.string.session_history_date_h)).append(" ");
            }
            if (l2 > 0L)
            {
                stringbuilder.append(l2).append(" ")
                        .append(activity.getString(ru.drasanor.mobilebanking.android.R.string.session_history_date_min)).append(" ");
            }
            if (l1 > 0L)
            {
                stringbuilder.append(l1).append(" ")
                        .append(activity.getString(ru.drasanor.mobilebanking.android.R.string.session_history_date_s));
            }
            sessionLength.setText(stringbuilder.toString());
            sessionLength.setVisibility(View.VISIBLE);
        } else
        {
            // A session with no end date shows no length.
            sessionLength.setVisibility(View.GONE);
        }
        channelName.setText(sessionhistory.getChannel());
        // A null IP also passes this test and is set as the text.
        if (!"unknown".equals(sessionhistory.getIp()))
        {
            channelOrigin.setText(sessionhistory.getIp());
            channelOrigin.setVisibility(View.VISIBLE);
        } else
        {
            channelOrigin.setVisibility(View.GONE);
        }
        return view;
    }
}
