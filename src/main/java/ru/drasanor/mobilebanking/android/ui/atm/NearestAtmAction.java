/*
 * Names two choices: switch to the ATM list, or show location settings.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

enum NearestAtmAction {
	SWITCH_TO_ATMS_LIST,
	SHOW_LOCATION_SETTINGS,
}
