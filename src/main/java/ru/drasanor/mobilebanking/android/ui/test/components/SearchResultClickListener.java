/*
 * Shows a long toast naming the position of a tapped search result, so the searchbar's click
 * wiring can be checked by eye.
 */
package ru.drasanor.mobilebanking.android.ui.test.components;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

final class SearchResultClickListener implements AdapterView.OnItemClickListener
{
    private TestSearchbarActivity activity;

    SearchResultClickListener( TestSearchbarActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick( AdapterView parent, View view, int position, long id )
    {
        final String text = "selected position: " + position;
        // The application context is used for the toast rather than the activity itself.
        Toast.makeText( activity.getApplicationContext(), text, Toast.LENGTH_LONG ).show();
    }
}
