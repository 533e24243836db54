/*
 * Demo screen for Searchbar: a list of random UUID strings serves as search data,
 * SearchQueryListener filters it by prefix, and SearchResultClickListener reports taps on results.
 */
package ru.drasanor.mobilebanking.android.ui.test.components;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.view.Searchbar;

import unnamed.InjectView;
import unnamed.ViewInjector;

public class TestSearchbarActivity extends Activity
{
    @InjectView(id = R.id.searchbar)
    Searchbar searchbar;

    /**
     * Package-visible so SearchQueryListener can filter it; filled once in onCreate with 1000
     * random UUID strings.
     */
    List items;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.test_searchbar_activity );
        ViewInjector.inject(this);

        items = new ArrayList<String>();
        for( int i = 0; i < 1000; ++i )
        {
            items.add( UUID.randomUUID().toString() );
        }

        searchbar.addSearchListener( new SearchQueryListener(this) );
        searchbar.addItemClickListener( new SearchResultClickListener(this) );
    }
}
