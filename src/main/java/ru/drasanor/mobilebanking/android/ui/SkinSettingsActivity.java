/*
 * Lists the available skins sorted with SkinComparator. When one is tapped, it activates that
 * skin, saves its id in the app preferences and returns to the main screen. The injected services
 * and the list view are filled only by the Injection calls in onCreate, so nothing may use them
 * before those calls. The adapter holds the sorted list that item clicks index into.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.Collections;
import java.util.List;

import ru.drasanor.mobilebanking.android.AppPreferences;
import ru.drasanor.mobilebanking.android.MobileBankingApplication;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;

import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injection;
import unnamed.OnClick;
import unnamed.OnItemClick;
import unnamed.Skin;
import unnamed.SkinManager;

public class SkinSettingsActivity extends NavigationActivity {

    @InjectService
    SkinManager skinManager;

    @InjectService
    private MobileBankingApplication application;

    @InjectService
    private AppPreferences settings;

    @InjectView(id = android.R.id.list)
    private ListView list;

    private SkinSettingsAdapter adapter;

    public SkinSettingsActivity() {
        setSelectedItem(R.layout.main_toolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injection.injectActivity(this, R.layout.skin_settings_activity);
        Injection.inject(this);
        adapter = new SkinSettingsAdapter(this, this);
        final List<Skin> skins = skinManager.getSkins();
        // Collections.sort reorders the list returned by getSkins in place, so adapter positions
        // follow SkinComparator's order and match the positions onListItemClick receives.
        Collections.sort(skins, new SkinComparator(this));
        adapter.setItems(skins);
        list.setAdapter(adapter);
    }

    @OnItemClick(id = android.R.id.list)
    protected void onListItemClick(AdapterView<?> l, View v, int position, long id) {
        final Skin skin = (Skin) adapter.getItemAt(position);
        final String skinId = skinManager.getSkinId(skin);
        // The same id is used both to activate the skin and to persist it. The finances navigation
        // is reset before the main screen is shown again.
        skinManager.activate(skinId);
        settings.setSkin(skinId);
        application.getFinancesNavigation().reset();
        application.showMain(false);
    }

    @OnClick(id = R.id.leftButton)
    private void onBackButtonClick(final View view) {
        finish();
    }

}
