/*
 * Lists the ATMs inside a rectangle given by two corner locations, relative to a current location,
 * with all three passed as Parcelable extras by start(). onCreate shows a toast and finishes if
 * any of the three is missing; otherwise it sets up the list adapter with them. Tapping an item
 * opens AtmDetailsActivity for that ATM.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.protocol.atm.Atm;

import unnamed.AtmAsyncApi;
import unnamed.AtmRepository;
import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injection;
import unnamed.OnClick;
import unnamed.OnItemClick;
import unnamed.QueryHelper;

public class AtmsListActivity extends NavigationActivity {

    @InjectView(id = R.id.atmsList)
    private ListView atmsList;

    @InjectService
    private AtmAsyncApi atmServiceAsync;
    @InjectService
    private AtmRepository atmService;

    private AtmListAdapter adapter;

    /**
     * Read from the intent in onCreate; all three must be non-null for the screen to stay open.
     */
    private Location rightBottomLocation;
    private Location leftTopLocation;
    private Location currentLocation;

    public AtmsListActivity() {
        setSelectedItem(R.layout.main_toolbar);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        leftTopLocation = getIntent().getParcelableExtra("left_top_location");
        rightBottomLocation = getIntent().getParcelableExtra("right_bottom_location");
        currentLocation = getIntent().getParcelableExtra("current_location");

        // The return skips injection, so views and services stay unset; nothing else uses them
        // because finish() closes the screen.
        if (leftTopLocation == null || rightBottomLocation == null || currentLocation == null) {
            Toast.makeText(this, R.string.gps_coordinates_undefined, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        Injection.injectActivity(this, R.layout.atms_list_activity);
        Injection.inject(this);

        adapter = new AtmListAdapter(this, atmServiceAsync, atmService);
        atmsList.setAdapter(adapter);

        // The arguments go in this order: current location, then top-left corner, then
        // bottom-right corner.
        adapter.setLocations(currentLocation, leftTopLocation, rightBottomLocation);
    }

    /**
     * Only the two corners are checked here. A null currentLocation passes this check and is
     * caught in onCreate, which then closes the screen with a toast.
     */
    public static void start(final Activity context, final Location leftTopLocation, final Location rightBottomLocation, final Location currentLocation) {
        QueryHelper.checkNotNull(leftTopLocation, "leftTopLocation", new Object[0]);
        QueryHelper.checkNotNull(rightBottomLocation, "rightBottomLocation", new Object[0]);

        Intent intent = new Intent(context, AtmsListActivity.class);
        intent.putExtra("left_top_location", leftTopLocation);
        intent.putExtra("right_bottom_location", rightBottomLocation);
        intent.putExtra("current_location", currentLocation);
        context.startActivity(intent);
    }

    @OnItemClick(id = R.id.atmsList)
    private void onListItemClick(final AdapterView parent, final View view, final int position, final long id) {
        AtmDetailsActivity.start(this, (Atm) adapter.getItem(position));
    }

    @OnClick(id = R.id.leftButton)
    private void onBackButtonClick(final View view) {
        finish();
    }
}
