/*
 * Launcher screen listing the component demos. A static label-to-activity map feeds a ListView
 * adapter, and ChooserItemClickListener reads the same map back to start the activity for a tapped
 * label. The map is a TreeMap, so labels are listed in case-sensitive String order rather than in
 * the order they are put.
 */
package ru.drasanor.mobilebanking.android.ui.test.components;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class ComponentChooserActivity extends Activity
{
    /**
     * Package-visible and static so the click listener can resolve labels without going through
     * the activity; adding a demo takes one put below.
     */
    static Map components = new TreeMap();
    private ListView list;

    static
    {
        components.put( "Combobox", TestComboboxActivity.class );
        components.put( "Multiple selection list", TestMultipleListActivity.class );
        components.put( "Collapsible panel", TestCollapsiblePanel.class );
        components.put( "ComboBox with multiple choice", TestMultipleChoiceComboActivity.class );
        components.put( "Searchbar", TestSearchbarActivity.class );
        components.put( "Date picker", TestDatePicker.class );
        components.put( "Html TextView", TestHtmlTextView.class );
        components.put( "Range selector", TestRangeSelector.class );
        components.put( "Spannable table layout", TestTableLayout.class );
        components.put( "Simple tab layout", TestSimpleTabLayout.class );
        components.put( "Horizontal flipper", TestHorizontalFlipper.class );
        components.put( "PhoneNumberView", TestPhoneNumberView.class );
    }

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);

        this.list = new ListView(this);
        // Typing filters the rows by label; the click listener reads the label from the adapter at
        // the tapped position, so filtered positions still resolve to the right class.
        list.setTextFilterEnabled(true);
        list.setCacheColorHint(Color.TRANSPARENT);
        
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>( this,
                android.R.layout.simple_list_item_1, new ArrayList<String>(ComponentChooserActivity.components.keySet()) );
        list.setAdapter(adapter);
        list.setOnItemClickListener( new ChooserItemClickListener(this) );
        setContentView(list);
    }
}
