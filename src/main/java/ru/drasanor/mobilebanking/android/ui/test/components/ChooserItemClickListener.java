/*
 * Opens the demo screen for a tapped list row by looking up the row's label in
 * ComponentChooserActivity's shared label-to-class map and starting the matching activity.
 */
package ru.drasanor.mobilebanking.android.ui.test.components;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ChooserItemClickListener implements AdapterView.OnItemClickListener
{
    private ComponentChooserActivity activity;

    ChooserItemClickListener( ComponentChooserActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick( AdapterView adapterView, View view, int i, long l )
    {
        final Object appName = adapterView.getItemAtPosition(i);
        // The labels come from this map's own key set, so each row's label is a key here.
        final Class clazz = (Class)ComponentChooserActivity.components.get( appName );

        final Intent intent = new Intent( activity, clazz );
        activity.startActivity(intent);
    }
}
