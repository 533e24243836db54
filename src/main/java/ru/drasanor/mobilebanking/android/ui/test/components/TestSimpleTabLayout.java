/*
 * Demo screen for SimpleTabLayout with three plain text views added as its children in code.
 */
package ru.drasanor.mobilebanking.android.ui.test.components;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import ru.drasanor.mobilebanking.android.ui.support.view.SimpleTabLayout;

public class TestSimpleTabLayout extends Activity
{
    private SimpleTabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        tabLayout = new SimpleTabLayout(this);
        TextView text1 = new TextView(this);
        text1.setText("text1");
        // Each child is a bare TextView with no tab title set here.
        tabLayout.addView( text1 );

        TextView text2 = new TextView(this);
        text2.setText("text2");
        tabLayout.addView( text2 );

        TextView text3 = new TextView(this);
        text3.setText("text3");
        tabLayout.addView( text3 );

        // The layout is shown only after its three children are added.
        setContentView(tabLayout);
    }
}
