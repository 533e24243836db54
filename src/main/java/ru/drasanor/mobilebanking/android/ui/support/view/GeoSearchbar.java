/*
 * Search bar that turns geocoding results, or the saved address history, into a list of formatted
 * address strings and reports the Address the user picks to its own listeners. The constructor
 * injects the history and geocoder services, adds a previous-searches header above the results,
 * and registers query and item-click handlers that call back into this class. The addresses field
 * stays aligned with the shown strings entry for entry, so a list position maps to its Address.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;
import android.location.Address;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.AddressHistory;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import unnamed.GeocoderApi;
import unnamed.GeoUtils;
import unnamed.InjectService;
import unnamed.Injection;
import unnamed.Logger;
import unnamed.Loggers;
import unnamed.QueryHelper;

/**
 * Строка поиска для геокодинга. Особый {@link Searchbar}.
 */
public class GeoSearchbar extends Searchbar {
	static final Logger log = Loggers.getLogger(GeoSearchbar.class);
	@InjectService
	AddressHistory addressBook;
	@InjectService
	GeocoderApi geoCoder;
	private View previousSearchesView;
	List searchListeners2;

	AddressSearchTask resultsAdapter;
	List addresses;

	public GeoSearchbar(Context context) {
		this(context, null);
	}

	public GeoSearchbar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GeoSearchbar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Injection.inject(this);
		searchListeners2 = new LinkedList();
		findViewById(R.id.searchEditText).setOnFocusChangeListener(new SearchbarFocusListener(this));
		ViewGroup headerPlaceHolder = (ViewGroup) findViewById(R.id.headerPlaceHolder);
		previousSearchesView = LayoutInflater.from(getContext()).inflate(R.layout.previous_searches_textview, null);
		headerPlaceHolder.addView(previousSearchesView);
		// Starts with no results and the header hidden.
		applyAddresses(Collections.EMPTY_LIST);
		addSearchListener(new SearchQueryListener(this));
		addItemClickListener(new AddressItemClickListener(this));
	}

	/**
	 * Извещает подписчиков о выбранном адресе.
	 */
	void notifyAddressSelected(Address address) {
		// Listeners are called in the order they were added.
		for (AddressSelectListener listener : (List<AddressSelectListener>) searchListeners2) {
			listener.onAddressSelected(address);
		}
	}

	/**
	 * The query is not used; only the found list is shown.
	 */
	void onAddressesFound(String query, List found) {
		applyAddresses(found);
	}

	void hidePreviousSearches(boolean ignored) {
		setPreviousSearchesVisible(false);
	}

	/**
	 * Показывает адреса из истории предыдущих поисков.
	 */
	void showAddressHistory() {
		applyAddresses(addressBook.getAddresses());
		// This must come after applyAddresses, which always hides the header; the header reappears
		// only if the history has entries.
		setPreviousSearchesVisible(!addressBook.getAddresses().isEmpty());
	}

	void setPreviousSearchesVisible(boolean value) {
		ViewHelper.setVisible(value, previousSearchesView);
	}

	public final void addAddressListener(AddressSelectListener listener) {
		QueryHelper.checkNotNull(listener, "Listener must not be null!");
		searchListeners2.add(listener);
	}

	/**
	 * Each element must be an Address, otherwise the cast fails with a ClassCastException.
	 */
	private void applyAddresses(List addresses) {
		this.addresses = addresses;
		List addressInfos = new ArrayList(addresses.size());
		for (Object o : addresses) {
			Address address = (Address) o;
			String s = GeoUtils.formatAddress(address);
			addressInfos.add(s);
		}
		setSearchResults(addressInfos);
		setPreviousSearchesVisible(false);
	}
}
