/*
 * Demo screen for MultipleChoiceListView: the list is loaded with four strings, two of them
 * pre-checked, and the check button prints the currently checked items into a label. Both views
 * come from the inflated layout through ViewInjector.
 */
package ru.drasanor.mobilebanking.android.ui.test.components;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.view.MultipleChoiceListView;

import unnamed.InjectView;
import unnamed.OnClick;
import unnamed.ViewInjector;

public class TestMultipleListActivity extends Activity
{
    @InjectView(id = android.R.id.list)
    private MultipleChoiceListView listView;

    @InjectView(id = R.id.listResult)
    private TextView listResult;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_multiple_list_activity);
        // Must follow setContentView and come before setData, since both injected fields are null
        // until this call.
        ViewInjector.inject(this);

        final String[] items = new String[] { "first", "second", "third", "forth" };
        final String[] checked = new String[] { "second", "forth" };

        listView.setData( Arrays.asList(items) );
        listView.setCheckedData( Arrays.asList(checked) );
    }

    @OnClick( id = R.id.checkList )
    private void onCheckList( View view )
    {
        // Arrays.toString renders the checked items in square brackets, separated by commas.
        listResult.setText( Arrays.toString( listView.getCheckedItems().toArray() ) );        
    }
}
