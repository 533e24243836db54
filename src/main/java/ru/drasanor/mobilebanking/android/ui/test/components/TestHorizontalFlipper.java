/*
 * Demo screen for HorizontalFlipperWithPagingBar, with three coloured text pages added to the
 * flipper in code.
 */
package ru.drasanor.mobilebanking.android.ui.test.components;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import ru.drasanor.mobilebanking.android.ui.support.view.HorizontalFlipperWithPagingBar;

public class TestHorizontalFlipper extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        HorizontalFlipperWithPagingBar flipper = new HorizontalFlipperWithPagingBar(this);
        // Content is set before the pages exist; the three addView calls below go into this
        // already displayed view.
        setContentView(flipper);

        TextView text1 = new TextView(this);
        text1.setText("text1");
        text1.setBackgroundColor(Color.YELLOW);
        // Pages are added in order, text1 first; distinct background colours make each page easy
        // to tell apart while swiping.
        flipper.addView( text1 );

        TextView text2 = new TextView(this);
        text2.setText("text2");
        text2.setBackgroundColor(Color.BLUE);
        flipper.addView( text2 );

        TextView text3 = new TextView(this);
        text3.setText("text3");
        text3.setBackgroundColor(Color.GREEN);
        flipper.addView( text3 );

    }
}
