/*
 * Holds one rate entry: its CourseType, three ranks, a multiplicity, the buy and sell currency
 * codes and prices, and two comparisons with previous values. The static helpers turn codes into
 * text through two lookup tables built once per class.
 */
package ru.drasanor.mobilebanking.protocol.currency;

import com.welrotec.mobile.core.reflect.ReflectMe;

import java.util.Hashtable;

public class Course implements ReflectMe {
	private static final Hashtable CODE_TO_DESCRIPRION_MAP = new CurrencyDescriptionMap();

	private static final Hashtable CODE_TO_DISPLAY_NAME_MAP = new PreciousMetalCodeMap();

	private CourseType type;
	private int cashRank;
	private int dmRank;
	private int cashlessRank;

	private int multiplicity;

	private String currencyBuy;
	private String currencySell;

	private double buyPrice;
	private double sellPrice;

	private int compareToPreviousSell;
	private int compareToPreviousBuy;

	/**
	 * Returns null for a code that has no entry. A null code throws NullPointerException, as
	 * Hashtable.get does.
	 */
	public static String getDescription(String code) {
		return (String) CODE_TO_DESCRIPRION_MAP.get(code);
	}

	/**
	 * Maps the four precious-metal codes to short names, e.g. XAU gives AU, and returns any other
	 * code unchanged, e.g. USD stays USD. A null code throws NullPointerException.
	 */
	public static String getDisplayName(String code) {
		if (CODE_TO_DISPLAY_NAME_MAP.get(code) != null) {
			return (String) CODE_TO_DISPLAY_NAME_MAP.get(code);
		}
		return code;
	}

	public final CourseType getType() {
		return type;
	}

	public final int getMultiplicity() {
		return multiplicity;
	}

	public final String getCurrencyBuy() {
		return currencyBuy;
	}

	public final String getCurrencySell() {
		return currencySell;
	}

	public final int getCompareToPreviousSell() {
		return compareToPreviousSell;
	}

	public final int getCashRank() {
		return cashRank;
	}

	public final int getCashlessRank() {
		return cashlessRank;
	}

	public final int getDmRank() {
		return dmRank;
	}

	public final double getBuyPrice() {
		return buyPrice;
	}

	public final double getSellPrice() {
		return sellPrice;
	}
}
