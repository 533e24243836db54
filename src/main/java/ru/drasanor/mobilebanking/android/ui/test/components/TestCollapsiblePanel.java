/*
 * Demo screen that only inflates the collapsible-panel layout.
 */
package ru.drasanor.mobilebanking.android.ui.test.components;

import android.app.Activity;
import android.os.Bundle;

import ru.drasanor.mobilebanking.android.R;

public class TestCollapsiblePanel extends Activity
{
    static { TestCollapsiblePanel.class.getName(); }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        // Nothing here configures the panel, so changes to the demo go into this layout.
        setContentView(R.layout.test_collapsible_panel_activity);
    }
}
