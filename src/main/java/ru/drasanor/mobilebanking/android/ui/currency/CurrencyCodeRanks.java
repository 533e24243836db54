/*
 * Rank table for ordering currency codes: fiat codes take 1 to 10 and the metal codes 1001 to
 * 1004, so ascending order puts every metal after all fiat codes.
 */
package ru.drasanor.mobilebanking.android.ui.currency;

import java.util.HashMap;

final class CurrencyCodeRanks extends HashMap<String, Integer> {
	CurrencyCodeRanks(CurrencyConverterActivity activity) {
		put("RUB", 1);
		put("USD", 2);
		put("EUR", 3);
		put("GBP", 4);
		put("CHF", 5);
		put("SEK", 6);
		put("CAD", 7);
		put("DKK", 8);
		put("NOK", 9);
		put("JPY", 10);
		put("XAU", 1001);
		put("XAG", 1002);
		put("XPT", 1003);
		put("XPD", 1004);
	}
}
