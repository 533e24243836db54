/*
 * Displays the user's operation limits in a tabbed pager, with one tab per authentication type.
 * onCreate wires the pager to its adapter and to the tab indicator, then sends an
 * OperationLimitsRequest through the injected messenger. The static showLimits takes an array of
 * limits and the authentication-type meta type, groups the limits and feeds the groups to the
 * adapter. The grouping relies on findPropertyValue to turn each limit's authentication type into
 * a display name.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.android.ui.support.TabPageIndicator;
import ru.drasanor.mobilebanking.dynamic.meta.MetaProperty;
import ru.drasanor.mobilebanking.dynamic.meta.MetaType;
import ru.drasanor.mobilebanking.protocol.OperationLimit;
import ru.drasanor.mobilebanking.protocol.OperationLimitsRequest;
import ru.drasanor.mobilebanking.protocol.security.AuthenticationType;

import com.welrotec.mobile.core.reflect.MemberDescriptor;

import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injection;
import unnamed.MessageSender;
import unnamed.OnClick;

public class LimitsActivity extends NavigationActivity {
    LimitsPagerAdapter pagerAdapter;

    @InjectService
    private MessageSender messenger;
    @InjectView(id = R.id.indicator)
    TabPageIndicator pageIndicator;
    @InjectView(id = R.id.pager)
    private ViewPager viewPager;

    // Groups the limits into pages by the display name of their authentication type
    static void showLimits(final LimitsActivity activity, final OperationLimit[] limits,
                           final MetaType authenticationTypeMetaType) {
        // A LinkedHashMap keeps the tabs in the order in which each group name first appears. For
        // example, limits with types A, B, A give two tabs, A then B, and the A tab holds two
        // limits.
        Map groups = new LinkedHashMap();
        for (OperationLimit limit : limits) {
            // An authentication type with no matching property throws IllegalArgumentException,
            // which aborts the whole grouping and leaves the adapter unchanged.
            String groupName = findPropertyValue(limit.getAuthenticationType(), authenticationTypeMetaType);
            if (!groups.containsKey(groupName)) {
                groups.put(groupName, new ArrayList());
            }
            ((List) groups.get(groupName)).add(limit);
        }
        // The adapter receives a list of map entries, each pairing a display name with its limits.
        // The indicator is refreshed afterwards so its tabs match the new pages.
        activity.pagerAdapter.setItems(new ArrayList(groups.entrySet()));
        activity.pageIndicator.notifyDataSetChanged();
    }

    public LimitsActivity() {
        setSelectedItem(R.layout.telebank_toolbar);
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injection.injectActivity(this, R.layout.limits_activity);
        Injection.inject(this);

        pagerAdapter = new LimitsPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        pageIndicator.setViewPager(viewPager);

        // Keeps up to ten pages on each side of the current one alive instead of recreating them
        // while swiping.
        viewPager.setOffscreenPageLimit(10);

        messenger.send(new OperationLimitsRequest(), MemberDescriptor.cast(new LimitsLoadCallback(this, this)));
    }

    @OnClick(id = R.id.leftButton)
    private void onBackButtonClick(final View view) {
        finish();
    }

    @OnClick(id = R.id.rightButton)
    private void onInfoButtonClick(final View view) {
        TelebankInfoActivity.start(this, true, Html.fromHtml(getString(R.string.limits_info)));
	}

    /**
     * Compares property names to the type value without regard to case and returns the display
     * name of the first match.
     */
    static String findPropertyValue(final AuthenticationType authenticationType, final MetaType authenticationTypeMetaType) {
		for (MetaProperty prop : authenticationTypeMetaType.getProperties()) {
			if (prop.getName().equalsIgnoreCase(authenticationType.getValue())) {
				return prop.getDisplayName();
			}
		}

        throw new IllegalArgumentException("Metatype not found for " + authenticationType.getValue());
	}
}
