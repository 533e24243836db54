/*
 * Fixed table from three-letter currency codes to Russian display names, filled once. Keys are
 * upper case, so "usd" finds nothing. The four X codes are precious metals.
 */
package ru.drasanor.mobilebanking.protocol.currency;

import java.util.Hashtable;

/**
 * Maps ISO currency codes to the descriptions returned by Course.getDescription.
 */
final class CurrencyDescriptionMap extends Hashtable {

	CurrencyDescriptionMap() {
		put("RUB", "Российский рубль");
		put("USD", "Доллар США");
		put("EUR", "Евро");
		put("GBP", "Фунт стерлингов");
		put("CHF", "Швейцарский франк");
		put("SEK", "Шведская крона");
		put("CAD", "Канадский доллар");
		put("DKK", "Датская крона");
		put("NOK", "Норвежская крона");
		put("JPY", "Японская иена");
		put("XAU", "Золото");
		put("XAG", "Серебро");
		put("XPT", "Платина");
		put("XPD", "Палладий");
	}
}
