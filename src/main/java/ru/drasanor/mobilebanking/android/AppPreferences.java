/*
 * Typed access to app settings kept in SharedPreferences: location mode and manual coordinates,
 * skin, version, ATM search filters and update time, widget loading flags, read-news markers, user
 * city and currency converter choices. Each setter writes through its own editor and calls
 * commit() at once, so the value is persisted before the setter returns. Getters supply fixed
 * defaults when a key is missing.
 */
package ru.drasanor.mobilebanking.android;

import android.content.SharedPreferences;
import android.location.Location;

import unnamed.GeoUtils;

public class AppPreferences {

	//==============================================================================================
	// Private constants
	//==============================================================================================

	private static final Location moscowLocation = GeoUtils.newLocation(55.755786, 37.617633);

	//==============================================================================================
	// Private fields
	//==============================================================================================

	private SharedPreferences prefs;

	//==============================================================================================
	// Public constructors
	//==============================================================================================

	public AppPreferences(SharedPreferences prefs) {
		this.prefs = prefs;

		// An empty or missing location_mode is set to "auto" on construction, so isAutoLocation()
		// is true on first use. An existing "manual" value is kept.
		if ("".equals(prefs.getString("location_mode", ""))) {
			setAutoLocation(true);
		}
	}

	//==============================================================================================
	// Public methods
	//==============================================================================================

	public final void setAutoLocation(boolean auto) {
		final SharedPreferences.Editor editor = prefs.edit();
		// Only "auto" and "manual" are written here. isAutoLocation compares against "auto", so
		// any other stored value counts as manual.
		editor.putString("location_mode", auto ? "auto" : "manual");
		editor.commit();
	}

	public final boolean isAutoLocation() {
		return "auto".equals(prefs.getString("location_mode", ""));
	}

	public final void setManualLocation(Location location) {
		final SharedPreferences.Editor editor = prefs.edit();
		// Coordinates are narrowed to float. At a latitude near 55, the float step is about
		// 0.000004 degrees, so finer precision is lost.
		editor.putFloat("manual_latitude", (float) location.getLatitude());
		editor.putFloat("manual_longitude", (float) location.getLongitude());
		editor.commit();
	}

	public final Location getManualLocation() {
		// The NaN defaults mark an unset coordinate. Null is returned unless both latitude and
		// longitude were stored, for example by setManualLocation or useDefaultLocation.
		final float latitude = prefs.getFloat("manual_latitude", Float.NaN);
		final float longitude = prefs.getFloat("manual_longitude", Float.NaN);
		return !Float.isNaN(latitude) && !Float.isNaN(longitude)
				? GeoUtils.newLocation(latitude, longitude)
				: null;
	}

	public final void setSkin(String skin) {
		final SharedPreferences.Editor editor = prefs.edit();
		editor.putString("skin", skin);
		editor.commit();
	}

	public final String getSkin() {
		return prefs.getString("skin", "");
	}

	public final void setVersion(String version) {
		final SharedPreferences.Editor editor = prefs.edit();
		editor.putString("version", version);
		editor.commit();
	}

	public final String getVersion() {
		return prefs.getString("version", "");
	}

	public final void setAtmsUpdateTime(Long time) {
		final SharedPreferences.Editor editor = prefs.edit();
		// A null time removes the key, after which getAtmsUpdateTime() falls back to 0. A non-null
		// value is unboxed for putLong.
		if (time != null) {
			editor.putLong("atms_update_time", time);
		} else {
			editor.remove("atms_update_time");
		}
		editor.commit();
	}

	public final long getAtmsUpdateTime() {
		return prefs.getLong("atms_update_time", 0);
	}

	public final void useDefaultLocation() {
		setManualLocation(moscowLocation);
	}

	public final String getReadNews(String gid) {
		// The gid is appended with no separator, so gid "42" uses the key "read_news42", and a
		// null gid gives "read_newsnull" through string concatenation.
		return prefs.getString("read_news" + gid, "");
	}

	public final void setReadNews(String gid, String value) {
		final SharedPreferences.Editor editor = prefs.edit();
		editor.putString("read_news" + gid, value);
		editor.commit();
	}

	public final int getAtmSearchRadius() {
		return prefs.getInt("atm_search_radius", 15);
	}

	public final void setAtmSearchRadius(int value) {
		// Unlike the string setters, these setters chain edit(), put and commit() in one
		// expression; the effect is the same immediate commit.
		prefs.edit().putInt("atm_search_radius", value).commit();
	}

	public final boolean isAtmWidgetLoadEnabled() {
		// Both widget-loading flags default to enabled. The ATM filter flags below default to
		// false, so a filter that was never set stays off.
		return prefs.getBoolean("atm_widget_load_enabled", true);
	}

	public final void setAtmWidgetLoadEnabled(boolean enabled) {
		prefs.edit().putBoolean("atm_widget_load_enabled", enabled).commit();
	}

	public final boolean isCurrencyWidgetLoadEnabled() {
		return prefs.getBoolean("currency_widget_load_enabled", true);
	}

	public final void setCurrencyWidgetLoadEnabled(boolean enabled) {
		prefs.edit().putBoolean("currency_widget_load_enabled", enabled).commit();
	}

	public final boolean isAtmsFullDay() {
		return prefs.getBoolean("atms_full_day", false);
	}

	public final void setAtmsFullDay(boolean value) {
		prefs.edit().putBoolean("atms_full_day", value).commit();
	}

	public final boolean isAtmsWithdrawRub() {
		return prefs.getBoolean("atms_withdraw_rub", false);
	}

	public final void setAtmsWithdrawRub(boolean value) {
		prefs.edit().putBoolean("atms_withdraw_rub", value).commit();
	}

	public final boolean isAtmsWithdrawUsd() {
		return prefs.getBoolean("atms_withdraw_usd", false);
	}

	public final void setAtmsWithdrawUsd(boolean value) {
		prefs.edit().putBoolean("atms_withdraw_usd", value).commit();
	}

	public final boolean isAtmsCharge() {
		return prefs.getBoolean("atms_charge", false);
	}

	public final void setAtmsCharge(boolean value) {
		prefs.edit().putBoolean("atms_charge", value).commit();
	}

	public final void setAtmAllowLocationService(boolean value) {
		prefs.edit().putBoolean("atm_allow_location_service", value).commit();
	}

	public final void save() {
		// Every setter already commits.
	}

	public final void setUserCity(String city) {
		final SharedPreferences.Editor editor = prefs.edit();
		editor.putString("user_city", city);
		editor.commit();
	}

	public final String getUserCity() {
		// With no stored city, a fixed city name is returned, not an empty string as for skin and
		// version.
		return prefs.getString("user_city", "Москва");
	}

	public final boolean isShowOffers() {
		return prefs.getBoolean("show_offers", true);
	}

	public final String getConverterFromValue() {
		// The converter defaults form the pair USD to RUB until either side is stored.
		return prefs.getString("converter_from_value", "USD");
	}

	public final String getConverterToValue() {
		return prefs.getString("converter_to_value", "RUB");
	}

	public final void setConverterFromValue(String value) {
		final SharedPreferences.Editor editor = prefs.edit();
		editor.putString("converter_from_value", value);
		editor.commit();
	}

	public final void setConverterToValue(String value) {
		final SharedPreferences.Editor editor = prefs.edit();
		editor.putString("converter_to_value", value);
		editor.commit();
	}

	public final void setShowOffers(boolean showOffers) {
		prefs.edit().putBoolean("show_offers", showOffers).commit();
	}

}
