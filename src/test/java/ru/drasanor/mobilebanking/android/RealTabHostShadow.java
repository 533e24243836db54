/*
 * Both classes carry only the @Implements annotation and declare no shadow methods, so they take
 * effect only where a Robolectric config lists them as shadows.
 */
package ru.drasanor.mobilebanking.android;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host part, not app code: Robolectric's own TabHost and TabSpec shadows keep tabs in a list of
 * their own and add each indicator to the host itself. These replace them and shadow nothing, so
 * the platform's TabHost code runs as it does on a device.
 */
@Implements(TabHost.class)
public class RealTabHostShadow extends ShadowViewGroup {

    /**
     * Like the outer class, this shadow declares no methods, so none of TabSpec's own code is
     * replaced.
     */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpecShadow {
    }
}
