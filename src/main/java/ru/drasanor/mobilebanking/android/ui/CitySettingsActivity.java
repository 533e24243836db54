/*
 * Shows a list of cities loaded from the server, lets the user filter it through the search bar
 * and saves the tapped city as the user's city in AppPreferences. onCreate wires the adapter and
 * list view, then sends a RegionsRequest with a CitiesLoadTask as the callback; the reply is
 * cached for one day. showCities fills the adapter with a loaded list and checks the stored city.
 * The adapter, the list view and the preferences are shared by these steps.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.Collections;
import java.util.List;

import com.welrotec.mobile.core.reflect.MemberDescriptor;

import ru.drasanor.mobilebanking.android.AppPreferences;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.android.ui.support.view.SearchListener;
import ru.drasanor.mobilebanking.android.ui.support.view.Searchbar;
import ru.drasanor.mobilebanking.protocol.geo.Region;
import ru.drasanor.mobilebanking.protocol.geo.RegionsRequest;

import unnamed.InjectView;
import unnamed.Injection;
import unnamed.InjectService;
import unnamed.Logger;
import unnamed.Loggers;
import unnamed.MessageSender;
import unnamed.OnClick;
import unnamed.OnItemClick;
import unnamed.SendParams;

/**
 * Editor for setting city.
 */
public class CitySettingsActivity extends NavigationActivity implements SearchListener {
  static final Logger log = Loggers.getLogger(CitySettingsActivity.class);

  @InjectView(id = android.R.id.list)
  ListView citiesListView;

  @InjectView(id = R.id.searchbar)
  private Searchbar searchbar;

  @InjectService
  private MessageSender messenger;
  @InjectService
  AppPreferences settings;

  CityAdapter cityAdapter;

  /**
   * Sorts the loaded cities, shows them and checks the user's current city.
   */
  static void showCities(CitySettingsActivity activity, List list) {
    Collections.sort(list);
    activity.cityAdapter.setCities(list);
    String userCity = activity.settings.getUserCity();
    int index = Collections.binarySearch(list, userCity);
    if (index >= 0) {
      activity.citiesListView.setItemChecked(index, true);
      activity.citiesListView.setSelection(index);
    } else {
      log.warn("There is no city '{}' in list of loaded cities", userCity);
    }
  }

  public CitySettingsActivity() {
    setSelectedItem(R.layout.main_toolbar);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection fills the annotated view and service fields, so the search bar and the list view
    // can only be used after this call.
    Injection.injectActivityAndRegister(this, R.layout.city_settings_activity);

    searchbar.addSearchListener(this);
    cityAdapter = new CityAdapter(this, this);
    citiesListView.setAdapter(cityAdapter);
    citiesListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

    CitiesLoadTask motherTask = new CitiesLoadTask(this, this);
    SendParams params = new SendParams().setCache(Region.class.getName(), DateUtils.DAY_IN_MILLIS);
    messenger.send(new RegionsRequest(), MemberDescriptor.cast(motherTask), params);
  }

  @OnItemClick(id = android.R.id.list)
  private void onItemClick(AdapterView parent, View view, int position, long id) {
    String city = (String) cityAdapter.getItemAt(position);
    settings.setUserCity(city);
  }

  @Override
  public final void onSearch(String query, boolean cursorOnEnd) {
    cityAdapter.filterCities(query);
  }

  @OnClick(id = R.id.leftButton)
  private void onBackButtonClick(View view) {
    finish();
  }
}
