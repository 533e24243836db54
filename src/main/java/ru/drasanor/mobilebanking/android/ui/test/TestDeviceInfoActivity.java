/*
 * Shows one line for each method declared on DeviceInfo, calling each by reflection on a
 * DeviceInfoProvider built with the injected LocationTracker, and puts the text into a single
 * TextView. Injection must run before describeDevice so that localLocationManager is set when the
 * provider is created.
 */
package ru.drasanor.mobilebanking.android.ui.test;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.lang.reflect.Method;

import ru.drasanor.mobilebanking.android.DeviceInfoProvider;
import ru.drasanor.mobilebanking.android.LocationTracker;

import unnamed.DeviceInfo;
import unnamed.InjectService;
import unnamed.Injection;
import unnamed.Logger;
import unnamed.Loggers;

public class TestDeviceInfoActivity extends Activity {

    private static final Logger log = Loggers.getLogger(TestDeviceInfoActivity.class);

    @InjectService
    private LocationTracker localLocationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injection.inject(this);
        TextView rootView = new TextView(this);
        setContentView(rootView);
        rootView.setText(describeDevice());
    }

    private String describeDevice() {
        StringBuilder sb = new StringBuilder();
        DeviceInfoProvider deviceInfo = new DeviceInfoProvider(this, localLocationManager);
        Method[] methods = DeviceInfo.class.getDeclaredMethods();
        for (Method method : methods) {
            String value;
            try {
                // Methods are invoked with no arguments; a method that needs arguments, or that
                // throws, lands in the catch and shows "error!". A null result prints as "null".
                // getDeclaredMethods gives no fixed order, so the line order can vary.
                Object obj = method.invoke(deviceInfo);
                value = obj == null ? null : obj.toString();
            } catch (Exception e) {
                log.error(String.format("Cannot invoke method: '%s'", method.getName()), e);
                value = "error!";
            }
            sb.append(String.format("%s returned: %s\n", method.getName(), value));
        }
        return sb.toString();
    }
}
