/*
 * Screen that lists the user's session history and offers a support phone number to call. onCreate
 * binds the list to a SessionHistoryAdapter and picks the Moscow number or the other number by
 * whether the last known location falls inside a fixed rectangle. It then shows a loading dialog
 * and sends a SessionHistoryRequest, whose reply goes to a SessionHistoryCallback. Tapping the
 * call button dials the chosen number directly.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.welrotec.mobile.core.reflect.MemberDescriptor;

import ru.drasanor.mobilebanking.android.LocationTracker;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import ru.drasanor.mobilebanking.protocol.SessionHistoryRequest;

import unnamed.GeoUtils;
import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injection;
import unnamed.MessageSender;
import unnamed.OnClick;
import unnamed.SendParams;

public class SessionHistoryActivity extends NavigationActivity {

    // Corners of the area in which the Moscow phone number is offered
    private static final Location moscowTopLeft = GeoUtils.newLocation(55.920, 37.423);
    /**
     * Latitude falls from top-left to bottom-right, so the box covers latitudes 55.579 to 55.920
     * and longitudes 37.423 to 37.808.
     */
    private static final Location moscowBottomRight = GeoUtils.newLocation(55.579, 37.808);

    private static final String TAG = SessionHistoryActivity.class.getName();

    @InjectService
    private MessageSender messenger;

    @InjectService
    private LocationTracker localLocationManager;

    @InjectView(id = R.id.callButton)
    private Button callButton;

    ProgressDialog progressDialog;
    SessionHistoryAdapter adapter;
    @InjectView(id = R.id.sessionHistoryList)
    private ListView sessionHistoryList;
    private String phoneNumber;

    public SessionHistoryActivity() {
        super();
        setSelectedItem(R.layout.telebank_toolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injection.injectActivity(this, R.layout.session_history_activity);
        Injection.inject(this);

        adapter = new SessionHistoryAdapter(this, this);
        sessionHistoryList.setAdapter(adapter);

        Location lastLocation = localLocationManager.getLastLocation();
        // With no known location, the other number is used.
        boolean moscow = (lastLocation != null) && (GeoUtils.isWithinBounds(lastLocation, moscowTopLeft, moscowBottomRight));
        // The number is chosen once in onCreate, so a later change of location does not affect it.
        phoneNumber = getString(moscow ? R.string.session_history_phone_moscow : R.string.session_history_phone_other);
        callButton.setText(phoneNumber);

        progressDialog = DialogUtils.showLoadingDialog(this, R.string.loading);
        SessionHistoryCallback callback = new SessionHistoryCallback(this, this);
        messenger.send(new SessionHistoryRequest(), MemberDescriptor.cast(callback), new SendParams());
    }

    @OnClick(id = R.id.leftButton)
    private void onBackButtonClick(View view) {
        finish();
    }

    @OnClick(id = R.id.rightButton)
    private void onInfoButtonClick(View view) {
        TelebankInfoActivity.start(this, true, R.string.session_history_info);
    }

    @OnClick(id = R.id.callButton)
    private void onCallButtonClick(View view) {
        try {
            // ACTION_CALL starts the call without going through the dialer and needs the
            // CALL_PHONE permission.
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "Cannot make a call. The device doesn't support the feature 'telephony'", e);
            DialogUtils.showToast(this, R.string.cannot_make_call);
        }
    }
}
