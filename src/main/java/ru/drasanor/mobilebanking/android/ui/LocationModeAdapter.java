/*
 * List adapter with one row per LocationMode, in enum order. Each row is drawn from the current
 * mode and stored addresses of the owning LocationSettingsActivity. Every getView call injects
 * that row's views into this adapter's fields, so the fields refer to the row being bound only
 * during that call.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;

import unnamed.InjectView;
import unnamed.ViewInjector;

final class LocationModeAdapter
        extends BaseAdapter {

    private LocationSettingsActivity activity;

    @InjectView(id = R.id.address) private TextView addressTextView;
    @InjectView(id = R.id.mode) private TextView modeTextView;
    @InjectView(id = R.id.radio) private ImageView radioImageView;
    @InjectView(id = R.id.bulletImageView) private ImageView bulletImageView;

    LocationModeAdapter(LocationSettingsActivity activity) {
        super();
        this.activity = activity;
    }

    public final Object getItem(int i) {
        return LocationMode.values()[i];
    }

    public final View getView(int position, View oldView, ViewGroup container) {
        View view = ViewHelper.inflateIfNull(activity, oldView, R.layout.location_settings_list_row);
        ViewInjector.inject(this, view);

        LocationMode modeCandidate = LocationMode.values()[position];
        // A row shows its stored address when it is the current mode or is not AUTO. Only an AUTO
        // row that is not selected shows the manual-set text. Example: with the current mode
        // MANUAL, position 0 is AUTO and gets the manual-set text.
        if (LocationMode.values()[position] == activity.currentMode || modeCandidate != LocationMode.AUTO) {
            String addr = (String) activity.locationAddresses.get(LocationMode.values()[position]);
            // A missing address shows as an empty string.
            addressTextView.setText(addr != null ? addr : "");
        } else {
            addressTextView.setText(R.string.location_set_manual);
        }


        int modeTitle = modeCandidate == LocationMode.AUTO ? R.string.location_auto : R.string.location_manual;
        modeTextView.setText(activity.getText(modeTitle));

        // Only the row of the current mode gets the filled radio image.
        int radioResId = LocationMode.values()[position] != activity.currentMode ? R.drawable.btn_radio_off : R.drawable.btn_radio_on;
        radioImageView.setImageResource(radioResId);
        // INVISIBLE keeps the bullet's space in AUTO rows so the layout does not shift.
        bulletImageView.setVisibility(modeCandidate == LocationMode.AUTO ? View.INVISIBLE : View.VISIBLE);
        return view;
    }

    public static LocationMode getModeAt(int i) {
        return LocationMode.values()[i];
    }

    public final int getCount() {
        return LocationMode.values().length;
    }

    public final long getItemId(int i) {
        return i;
    }
}
