/*
 * Shows one ATM's details from an Atm passed as serialized bytes under the "ATM_BYTES" extra,
 * which start() writes and onCreate reads back. onCreate binds the ATM's organization,
 * opening-hours icon and text, address, code and a currency summary into the layout. It picks a
 * support phone number by checking whether the device's last known location lies inside a fixed
 * bounding box. The buttons dial that number, open a route map or a problem report for the same
 * ATM, or close the screen.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;

import ru.drasanor.mobilebanking.android.LocationTracker;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import ru.drasanor.mobilebanking.protocol.atm.Atm;

import unnamed.AtmPacketStream;
import unnamed.BeanPropertyAdapterFactory;
import unnamed.GeoUtils;
import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injection;
import unnamed.Logger;
import unnamed.Loggers;
import unnamed.OnClick;
import unnamed.ViewBinder;

public class AtmDetailsActivity extends NavigationActivity {

    @InjectView(id = R.id.callSupportButton)
    private Button callSupportButton;
    @InjectService
    private LocationTracker localLocationManager;

    /**
     * Set once in onCreate from the intent extra; the route and report handlers read it, so they
     * rely on onCreate having succeeded.
     */
    private Atm atm;

    /**
     * Chosen in onCreate and reused by the call handler, so the number dialed is the one shown on
     * the button.
     */
    private String supportPhone;

    private static final Logger LOG = Loggers.getLogger(AtmDetailsActivity.class);

    /**
     * Corners of the box tested in onCreate: the first corner has the larger latitude and the
     * smaller longitude, matching the top-left then bottom-right order passed to
     * GeoUtils.isWithinBounds.
     */
    private static final Location moscowTopLeft = GeoUtils.newLocation(55.920, 37.423);
    private static final Location moscowBottomRight = GeoUtils.newLocation(55.579, 37.808);

    public AtmDetailsActivity() {
        setSelectedItem(R.layout.main_toolbar);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the injected button and location tracker are used below, since it sets
        // the layout and fills the annotated fields.
        Injection.injectActivityAndRegister(this, R.layout.atm_details_activity);

        final byte[] protobuf = getIntent().getByteArrayExtra("ATM_BYTES");
        // Without the extra there is nothing to display, so the activity fails at once rather than
        // binding empty views.
        if (protobuf == null) {
            throw new IllegalArgumentException("Atm is not found in extra");
        }
        atm = AtmPacketStream.deserializeAtm(protobuf);

        // The "organization" text comes from the Atm model passed to useModel below; every other
        // value here is computed now and bound as a fixed value.
        ViewBinder vb = new ViewBinder(this, new BeanPropertyAdapterFactory(Atm.class))
                .bindProperty("organization")
                .bindStaticValueToViewId(Integer.valueOf(atm.isAllDay() ? R.drawable.atm_24hours : R.drawable.atm_time), R.id.atmAllDayIcon)
                .bindStaticValueToViewId(getString(atm.isAllDay() ? R.string.atm_full_day : R.string.atm_part_day), R.id.atmAllDayText)
                .bindStaticValueToViewId(getString(R.string.atm_address, atm.getCity(), atm.getAddress()), R.id.atmAddress)
                .bindStaticValueToViewId(getString(R.string.atm_code, atm.getCode()), R.id.code);

        // Each builder collects currency names joined by ", "; e.g. with both withdraw flags set,
        // withdrawCurrencies holds the RUR name, a comma and a space, then the USD name.
        StringBuilder cashInsCurrencies = new StringBuilder();
        appendCurrency(cashInsCurrencies, atm.isSupportsChargeRur(), R.string.atm_currency_all);

        StringBuilder withdrawCurrencies = new StringBuilder();
        appendCurrency(withdrawCurrencies, atm.isSupportsWithdrawRur(), R.string.atm_currency_rur);
        appendCurrency(withdrawCurrencies, atm.isSupportsWithdrawUsd(), R.string.atm_currency_usd);

        // The withdraw line comes first and the cash-in line second, with a newline only when both
        // exist; if no flag is set the view gets an empty string.
        String currenciesString = "";
        if (withdrawCurrencies.length() != 0) {
            currenciesString += getString(R.string.atm_withdraw, withdrawCurrencies);
        }

        if (cashInsCurrencies.length() != 0) {
            if (currenciesString.length() != 0) {
                currenciesString += "\n";
            }
            currenciesString += getString(R.string.atm_cashin, cashInsCurrencies);
        }

        vb.bindStaticValueToViewId(currenciesString, R.id.currenciesTextView).build().useModel(atm);

        // GONE rather than INVISIBLE, so the row takes no space when payments are unsupported.
        findViewById(R.id.additionalInfoRow).setVisibility(atm.isSupportsPayment() ? View.VISIBLE : View.GONE);

        Location location = localLocationManager.getLastLocation();
        // A null location (no fix yet) counts as outside the box, so the other-region number is
        // used.
        final boolean isInMoscow = location != null && GeoUtils.isWithinBounds(location, moscowTopLeft, moscowBottomRight);
        supportPhone = getString(isInMoscow ? R.string.atm_support_phone_moscow : R.string.atm_support_phone_other);

        final SpannableString spannableString = new SpannableString(supportPhone);
        // Underlines the whole number so the button reads like a link.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        callSupportButton.setText(spannableString);
    }

    /**
     * Serializes the ATM into the intent so that onCreate can rebuild it; the bytes must come from
     * serializeAtm to be readable by deserializeAtm.
     */
    public static void start(final Activity context, final Atm atm) {
        Intent intent = new Intent(context, AtmDetailsActivity.class);
        intent.putExtra("ATM_BYTES", AtmPacketStream.serializeAtm(atm));
        context.startActivity(intent);
    }

    private void appendCurrency(StringBuilder sb, boolean supportsCurrency, int textResource) {
        if (supportsCurrency) {
            // The separator is added only when something is already present, so a single currency
            // yields just its name with no leading comma.
            String separator = sb.length() != 0 ? ", " : "";
            String currencyName = getText(textResource).toString();
            sb.append(separator + currencyName);
        }
    }

    @OnClick(id = R.id.callSupportButton)
    private void onCallSupportButtonClick(final View view) {
        final Intent callSupportIntent = new Intent(Intent.ACTION_CALL);
        // Uri.fromParts builds the tel: URI from the raw number and escapes any characters that a
        // URI cannot hold as they are.
        callSupportIntent.setData(Uri.fromParts("tel", supportPhone, null));
        try {
            startActivity(callSupportIntent);
        } catch (final ActivityNotFoundException ex) {
            LOG.error("Cannot make a call. The device doesn't support the feature 'telephony'", ex);
            DialogUtils.showToast(this, R.string.cannot_make_call);
        }
    }

    @OnClick(id = R.id.driveRouteButton)
    private void onDriveRouteButtonClick(final View view) {
        RouteToAtmMapActivity.start(this, atm);
    }

    @OnClick(id = R.id.reportProblemButton)
    private void onReportProblemButtonClick(final View view) {
        // Builds a plain-text summary of code, city and address, which the report screen receives
        // under the ATM_INFO_KEY extra.
        final String atmDescription = String.format("Atm code: %s\nAtm address: %s, %s",
                atm.getCode(),
                atm.getCity(),
                atm.getAddress());
        final Intent reportProblemActivity = new Intent(this, ReportAtmProblemActivity.class);
        reportProblemActivity.putExtra("ru.drasanor.mobilebanking.android.ATM_INFO_KEY", atmDescription);
        startActivity(reportProblemActivity);
    }

    @OnClick(id = R.id.leftButton)
    private void onBackButtonClick(final View view) {
        finish();
    }
}
