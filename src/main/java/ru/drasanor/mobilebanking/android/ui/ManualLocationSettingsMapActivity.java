package ru.drasanor.mobilebanking.android.ui;

import android.graphics.Rect;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.welrotec.android.map.yandex.LocationConverter;
import com.welrotec.android.map.yandex.MarkerOverlay;
import com.welrotec.android.map.yandex.YandexMapHost;

import ru.drasanor.mobilebanking.android.AppPreferences;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import ru.drasanor.mobilebanking.android.ui.support.view.AddressSelectListener;
import ru.drasanor.mobilebanking.android.ui.support.view.GeoSearchbar;
import ru.yandex.yandexmapkit.utils.GeoPoint;

import unnamed.InjectView;
import unnamed.OnClick;
import unnamed.GeocoderApi;
import unnamed.Logger;
import unnamed.Loggers;
import unnamed.Injection;
import unnamed.InjectService;

/**
 * Activity for manual location settings via map tap.
 */
public class ManualLocationSettingsMapActivity extends NavigationActivity
	implements AddressSelectListener {
	static final Logger LOG = Loggers.getLogger(ManualLocationSettingsMapActivity.class);

	/**
	 * Default location for map centering if location is not known.
	 */
	static final GeoPoint DEFAULT_POINT = new GeoPoint(55.755786, 37.617633);

	/**
	 * Searchbar with dropdown list for quick geo search.
	 */
	@InjectView(id = R.id.searchbar)
	private GeoSearchbar geosearchbar;

	/**
	 * Yandex.maps View associated with activity.
	 */
	@InjectView(id = R.id.mapViewHost)
	YandexMapHost mapHost;

	/**
	 * Marker overlay for displaying current manually set location.
	 */
	MarkerOverlay locationOverlay;

	@InjectService
	GeocoderApi geoCoder;

	@InjectService
	AppPreferences settings;

	/**
	 * Default constructor.
	 */
	public ManualLocationSettingsMapActivity() {
		setSelectedItem(R.layout.main_toolbar);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must follow super.onCreate and come before any use of geosearchbar or mapHost,
		// since both fields are filled here.
		Injection.injectActivityAndRegister(this, R.layout.manual_location_settings_activity);

		geosearchbar.addAddressListener(this);

		// Initialize map view
		mapHost.getMapView().showZoomButtons(true);
		mapHost.getMapView().showFindMeButton(true);
		mapHost.getMapView().showJamsButton(false);
		mapHost.getMapView().showScaleView(false);
		// The built-in my-location layer is turned off, so only locationOverlay marks the chosen
		// position.
		mapHost.getMapController().getOverlayManager().getMyLocation().setEnabled(false);
		mapHost.getMapController().setZoomCurrent(12);

		Location currentLocation = settings.getManualLocation();

		// Find me button listener
		findViewById(R.id.ymk_find_me).setOnClickListener(new CenterOnLocationListener(this));

		// add marker and set map center
		final GeoPoint point;
		// Without a stored manual location the map is centred on DEFAULT_POINT, and no address
		// lookup is made for it.
		if (currentLocation != null) {
			point = LocationConverter.toGeoPoint(currentLocation);
		} else {
			point = DEFAULT_POINT;
		}
		locationOverlay = new MarkerOverlay(mapHost.getMapController(), point, R.drawable.my_location_marker);
		mapHost.getMapController().getOverlayManager().addOverlay(locationOverlay);
		// Taps are handled by a separate overlay added after the marker overlay; it needs both
		// this activity and the controller.
		mapHost.getMapController().getOverlayManager().addOverlay(new MapTapOverlay(this, mapHost.getMapController()));
		mapHost.getMapController().setPositionNoAnimationTo(point);
		// Only a stored location gets its marker point set again and its address resolved.
		if (currentLocation != null) {
			locationOverlay.setPoint(point);
			new GeocodeTask(this, point).execute();
		}
	}

	/**
	 * Click listener for back button.
	 */
	@OnClick(id = R.id.leftButton)
	private void onBackButtonClick(View view) {
		finish();
	}

	/**
	 * Click listener for info button.
	 */
	@OnClick(id = R.id.rightButton)
	private void onInfoButtonClick(View view) {
		DialogUtils.showDialog(this, getString(R.string.location_info_title),
			getString(R.string.location_info_text), null);
	}

	/**
	 * Change marker point and store current location to settings.
	 */
	void moveMarkerTo(GeoPoint point) {
		// Storing a manual location also turns automatic location off, so the two settings never
		// both apply after a manual choice.
		Location location = LocationConverter.toLocation(point);
		settings.setManualLocation(location);
		settings.setAutoLocation(false);

		locationOverlay.setPoint(point);
	}

	/**
	 * Shows the address in the marker balloon at the given point.
	 */
	void showAddress(GeoPoint point, String address) {
		locationOverlay.getBalloonItem().setText(address);
		locationOverlay.setPoint(point);
		mapHost.getMapController().showBalloon(locationOverlay.getBalloonItem());
	}

	/**
	 * Asks whether the point should be set as the current location.
	 */
	void confirmLocation(GeoPoint point) {
		// If the visible frame ends above the display bottom, part of the window is covered. For
		// example, height 1280 with visible bottom 800 means the keyboard is up, and no dialog is
		// shown.
		int height = getWindowManager().getDefaultDisplay().getHeight();
		Rect visibleFrame = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
		// skip while part of the window is covered, e.g. by the soft keyboard
		boolean frameCovered = height > visibleFrame.bottom;
		if (!frameCovered) {
			DialogUtils.showConfirmDialog(this, getString(R.string.address_set_as_current_msg),
				R.string.dialog_ok, R.string.cancel, new ConfirmPointListener(this, point));
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onAddressSelected(Address address) {
		// A chosen search result is stored at once, without the confirmation dialog, and then
		// geocoded for the balloon text.
		GeoPoint point = new GeoPoint(address.getLatitude(), address.getLongitude());
		mapHost.getMapController().setPositionNoAnimationTo(point);
		moveMarkerTo(point);
		new GeocodeTask(this, point).execute();
	}

}
