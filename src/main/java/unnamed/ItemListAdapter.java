/*
 * BaseAdapter base that keeps its own copy of a list and shows each item's string form in single
 * TextViews, using the platform spinner layouts for both the closed view and the drop-down.
 * getView and getDropDownView share createView and differ only in the layout they inflate.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * {@link android.widget.ArrayAdapter}-like implementation that shows the
 * string form of each item using the spinner item layouts.
 */
public abstract class ItemListAdapter<T> extends BaseAdapter {

    /**
     * Starts empty, so getCount is 0 until setItems is called.
     */
    private List<T> items = new ArrayList<T>();

    private LayoutInflater inflater;
    private int resourceId;
    private int dropDownResourceId;

    public ItemListAdapter(Context context) {
        this.inflater =
            (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Both layouts are the platform spinner item layouts; createView depends on their root
        // being a TextView.
        this.resourceId = android.R.layout.simple_spinner_item;
        this.dropDownResourceId = android.R.layout.simple_spinner_dropdown_item;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent, resourceId);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent, dropDownResourceId);
    }

    public void setItems(List<T> items) {
        // Copying means later changes to the caller's list have no effect until setItems is called
        // again; observers are then told to refresh.
        this.items = new ArrayList<T>(items);
        super.notifyDataSetChanged();
    }

    protected List<T> getItems() {
        // Read-only view of the current list; after a later setItems, a view obtained earlier
        // still shows the old list.
        return Collections.unmodifiableList(items);
    }

    public final T getItemAt(int position) {
        // Throws IndexOutOfBoundsException for positions outside 0..getCount()-1.
        return items.get(position);
    }
    
    private View createView(int position, View convertView, ViewGroup parent, int resourceId) {
        // Reuses the recycled view when one is given; otherwise it inflates without attaching to
        // parent, as adapters require.
        TextView text =
            (TextView) (convertView == null
                ? inflater.inflate(resourceId, parent, false)
                : convertView);

        T item = getItemAt(position);
        // String concatenation shows "null" for a null item and toString() otherwise.
        text.setText("" + item);
        return text;
    }

}
