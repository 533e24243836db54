package ru.drasanor.mobilebanking.protocol.currency;

import java.util.Hashtable;

/**
 * Maps precious-metal codes to the short names returned by Course.getDisplayName.
 */
final class PreciousMetalCodeMap extends Hashtable {

	PreciousMetalCodeMap() {
		put("XAU", "AU"); // gold - золото
		put("XAG", "AG"); // silver - серебро
		put("XPT", "PT"); // platinum - платина
		put("XPD", "PD"); // palladium - палладий
	}
}
