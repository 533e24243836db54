/*
 * Checks, through the application object that Robolectric creates from the manifest, how the main
 * navigation sets intent flags, how restarting the root behaves before and after a reset, when the
 * session timer's alarm fires, and which skin the skin manager activates from preferences. Each
 * test calls the application's getters directly and needs no local servers.
 */
package ru.drasanor.mobilebanking.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import ru.drasanor.mobilebanking.android.navigation.NavigationController;
import ru.drasanor.mobilebanking.android.ui.MainActivity;
import ru.drasanor.mobilebanking.android.ui.SpecialOfferActivity;
import ru.drasanor.mobilebanking.android.ui.atm.AtmDetailsActivity;

import unnamed.AssetSkin;
import unnamed.SkinManager;

@RunWith(RobolectricTestRunner.class)
public class MobileBankingApplicationTest {

    private MobileBankingApplication app;

    @Before
    public void setUp() {
        // The cast succeeds only if the manifest's application class is MobileBankingApplication.
        app = (MobileBankingApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void classesChainedAfterARouteShareItsGroup() {
        NavigationController main = app.getMainNavigation();
        // The MainActivity is never built; it serves only as the source activity for the flag
        // decision.
        MainActivity from = new MainActivity();

        Intent sameGroup = new Intent(app, SpecialOfferActivity.class);
        main.applyIntentFlags(from, sameGroup);
        Intent otherGroup = new Intent(app, AtmDetailsActivity.class);
        main.applyIntentFlags(from, otherGroup);

        // A target in the source's group gets no flags at all, while a target outside the group
        // gets FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET and nothing else.
        assertEquals(0, sameGroup.getFlags());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET, otherGroup.getFlags());
    }

    @Test
    public void resetMakesTheRootLaunchFreshAgain() {
        NavigationController main = app.getMainNavigation();

        // The first restart is expected to carry CLEAR_TOP. A second restart without a reset
        // carries SINGLE_TOP and no CLEAR_TOP. After reset, the flags match the first restart
        // again, so reset clears whatever state restart keeps.
        main.restartRootActivity();
        Intent first = shadowOf(app).getNextStartedActivity();
        main.restartRootActivity();
        Intent again = shadowOf(app).getNextStartedActivity();
        main.reset();
        main.restartRootActivity();
        Intent afterReset = shadowOf(app).getNextStartedActivity();

        assertEquals(MainActivity.class.getName(), first.getComponent().getClassName());
        assertTrue((first.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, again.getFlags() & (Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        assertEquals(first.getFlags(), afterReset.getFlags());
    }

    @Test
    public void sessionTimerUsesTheTimeoutFromProperties() {
        // The two clock readings bracket the start call. With before at 1000 and after at 1005,
        // triggerAtTime must lie between 601000 and 601005 inclusive.
        long before = System.currentTimeMillis();
        app.getSessionTimer().getTimer().start();
        long after = System.currentTimeMillis();

        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertTrue(alarm.triggerAtTime >= before + 600000 && alarm.triggerAtTime <= after + 600000);
    }

    @Test
    public void skinSavedInPreferencesIsActivated() {
        // A separate SkinManager computes the summer skin's id before the preference is written,
        // so the app's own manager is not created early.
        String summer = new SkinManager(app.getResources()).getSkinId(new AssetSkin("summer", app));
        app.getPreferences().setSkin(summer);

        // The app's manager is fetched only after setSkin, so it is expected to activate the saved
        // skin.
        SkinManager skins = app.getSkinManager();

        assertEquals(summer, skins.getCurrentName());
        // The summer skin's resources are expected to override R.color.blue with its own color.
        assertEquals(Color.parseColor("#FFF9A825"), skins.getResources().getColor(R.color.blue));
    }
}
