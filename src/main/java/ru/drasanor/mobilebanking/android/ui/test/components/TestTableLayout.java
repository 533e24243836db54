/*
 * Demo screen for the table layout: the layout comes from XML and a button toggles the table's
 * grid lines on and off.
 */
package ru.drasanor.mobilebanking.android.ui.test.components;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.welrotec.android.tablelayout.TableLayout;

import ru.drasanor.mobilebanking.android.R;

import unnamed.InjectView;
import unnamed.OnClick;
import unnamed.ViewInjector;

public class TestTableLayout extends Activity
{
    @InjectView(id = R.id.tableLayout)
    private TableLayout tableLayout;

    /**
     * Starts true, so the first click passes false to setShowGrid.
     */
    private boolean gridShown = true;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_absolute_table_layout);
        ViewInjector.inject(this);
    }

    @OnClick( id = R.id.showHideGrid )
    private void showHideGrid( View view )
    {
        gridShown = !gridShown;
        tableLayout.setShowGrid( gridShown );
        // invalidate forces a redraw so the grid change shows at once.
        tableLayout.invalidate();
    }
}
