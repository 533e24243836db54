/*
 * A list view of menu entries, each with an icon, label and description, that opens an activity
 * when tapped. Entries come from setItems or from four parallel array resources given as XML
 * attributes. init reads those arrays into MenuEntry objects after injection supplies the skin
 * manager whose resources the row adapter uses. A tap first asks the entry's own listener. Only
 * when that returns false does the view start the entry's activity class, or show a
 * not-implemented message when the entry has none.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.LinkedList;
import java.util.List;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;

import unnamed.Injection;
import unnamed.InjectService;
import unnamed.Loggers;
import unnamed.Logger;
import unnamed.QueryHelper;
import unnamed.SkinManager;

public class ActivityRunnerListView extends ListView implements AdapterView.OnItemClickListener {

    private static final Logger logger = Loggers.getLogger(ActivityRunnerListView.class);

    /**
     * Order matters: obtainStyledAttributes reports each attribute it finds by its index in this
     * array, and init maps that index back to the resource id.
     */
    private static final int[] attrs = {
            R.attr.icons,
            R.attr.labels,
            R.attr.descriptions,
            R.attr.activities,
    };

    private ListRowAdapter adapter;

    @InjectService
    private SkinManager skinManager;

    public ActivityRunnerListView(Context context) {
        super(context);
        init(null);
    }

    public ActivityRunnerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ActivityRunnerListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * Replaces whatever entries the adapter holds, including any built from XML.
     */
    public void setItems(List items) {
        QueryHelper.checkNotNull(items, "List of items must not be null!");
        adapter.setItems(items);
    }

    private void init(AttributeSet attrs) {
        // Must run first, since skinManager is null until injection fills it.
        Injection.inject(this);

        Resources skinResources = skinManager.getResources();
        adapter = new ListRowAdapter(getContext(), skinResources);
        setAdapter(adapter);
        setOnItemClickListener(this);

        if (attrs != null) {
            TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, ActivityRunnerListView.attrs);
            List<MenuEntry> menuItems = new LinkedList<MenuEntry>();
            TypedArray icons = null;
            String[] labels = null;
            String[] descriptions = null;
            String[] activities = null;
            TypedValue value = new TypedValue();

            for (int i = 0; i < styledAttrs.getIndexCount(); i++) {
                int idx = styledAttrs.getIndex(i);
                styledAttrs.getValue(idx, value);

                // idx is a position in attrs, so attrs[idx] recovers which attribute this value
                // belongs to.
                switch (ActivityRunnerListView.attrs[idx]) {
                    case R.attr.icons:
                        icons = getResources().obtainTypedArray(value.resourceId);
                        break;
                    case R.attr.labels:
                        labels = getResources().getStringArray(value.resourceId);
                        break;
                    case R.attr.descriptions:
                        descriptions = getResources().getStringArray(value.resourceId);
                        break;
                    case R.attr.activities:
                        activities = getResources().getStringArray(value.resourceId);
                        break;
                }
            }

            // Entries are built only when all four arrays are given; if any one is missing, no
            // entries come from XML.
            if (!(icons == null || labels == null || descriptions == null || activities == null)) {
                QueryHelper.checkArgument(
                        icons.length() == labels.length &&
                                icons.length() == activities.length &&
                                icons.length() == descriptions.length,
                        "Arrays have not same lenght");


                for (int i = 0; i < labels.length; i++) {
                    // Entry i takes the i-th element of each array, and a missing icon id gives 0.
                    MenuEntry item = new MenuEntry(icons.getResourceId(i, 0), labels[i], descriptions[i], resolveActivityClass(activities[i]));
                    menuItems.add(item);
                }

                adapter.setItems(menuItems);

                icons.recycle();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        MenuEntry menuItem = (MenuEntry) adapter.getItemAt(i);

        // A listener that returns true has handled the tap, and nothing more happens.
        if (!menuItem.getOnItemSelectedListener().onItemSelect()) {
            Class classToStart = menuItem.getClassToStart();

            if (classToStart != null) {
                Intent classStartIntent = new Intent(getContext(), classToStart);
                getContext().startActivity(classStartIntent);
            } else {
                // The fallback text is used only when the string lookup yields null.
                String message = getContext().getString(R.string.msg_feature_not_implemented);
                DialogUtils.showMessageDialog(
                        getContext(),
                        null,
                        message != null ? message : "Feature not implemented"
                );
            }
        }
    }

    private Class resolveActivityClass(String activity) {
        Class activityToReturn;

        // An empty or null name gives a null class, which makes a tap show the not-implemented
        // message.
        if (TextUtils.isEmpty(activity)) {
            activityToReturn = null;
        } else {
            String packageName = getContext().getPackageName();

            try {
                // The value is appended to the package name with no separator added, so it must
                // carry its own: package com.example with the value .MainActivity looks up
                // com.example.MainActivity.
                packageName += activity;
                activityToReturn = Class.forName(packageName);
            } catch (ClassNotFoundException e) {
                // The log names the full class that was looked up, while the thrown exception
                // names only the raw attribute value.
                logger.error(String.format("Error starting activity '%s'", packageName), e);
                throw new IllegalArgumentException(String.format("Error starting activity '%s'", activity));
            }
        }

        return activityToReturn;
    }
}
