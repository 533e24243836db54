/*
 * Turns the visible children declared inside a TabHost into tabs. While init inflates the host
 * layout, injects fields and calls setup, addView passes children straight through. After that,
 * each visible child is moved into the tab content frame and gets a tab whose indicator is a
 * button inflated from the tab layout. generateLayoutParams returns LabeledLayoutParams, so a
 * child's label reaches addView. The remaining methods enable, rename or hide the tab buttons
 * afterwards.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import ru.drasanor.mobilebanking.android.R;
import unnamed.InjectView;
import unnamed.ViewInjector;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;

public class SimpleTabLayout extends TabHost {

    public SimpleTabLayout(Context context) {
        super(context);
        init();
    }

    public SimpleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.simple_tab_host, this);

        ViewInjector.inject(this);
        setup();

        initializing = false;
    }

    @InjectView(id = android.R.id.tabcontent)
    private FrameLayout tabContent;

    @InjectView(id = R.id.tabsContainer)
    private View tabsContainer;

    @InjectView(id = R.id.underTabLineImage)
    private View underTabLineImage;

    private int tabCount;
    /**
     * True while init inflates the host's own layout, so those views are not turned into tabs.
     * init clears it only after setup, so every later visible child becomes a tab.
     */
    private boolean initializing = true;

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Hidden children, whether invisible or gone, are added as ordinary children rather than
        // as tabs.
        if (initializing || child.getVisibility() != View.VISIBLE) {
            super.addView(child, index, params);
            return;
        }

        tabContent.addView(child);

        tabCount++;

        String label = null;

        if (params instanceof LabeledLayoutParams) {
            LabeledLayoutParams labeledLayoutParams = (LabeledLayoutParams) params;
            label = labeledLayoutParams.label;
        }

        int id = child.getId();
        // A child without an id takes the running tab count as its id, so setContent can find it;
        // the third tab added this way gets id 3.
        if (id == View.NO_ID) {
            child.setId(id = tabCount);
        }

        if (label == null) {
            // A missing label defaults to the tab number, so the second tab reads Tab 2. The label
            // also serves as the tab's tag.
            label = String.format("Tab %d", tabCount);
        }

        Button button = (Button) LayoutInflater.from(getContext()).inflate(R.layout.tab, null);
        // Custom tab view
        button.setText(label);

        TabHost.TabSpec tabSpec = newTabSpec(label);
        tabSpec.setIndicator(button).setContent(id);

        addTab(tabSpec);
    }


    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LabeledLayoutParams(getContext(), attrs);
    }

    /**
     * position counts tabs in the order they were added.
     */
    public void setTabEnabled(int position, boolean enabled) {
        TabWidget tabWidget = getTabWidget();

        tabWidget.getChildTabViewAt(position).setEnabled(enabled);
    }

    public void setTabDisplayName(int position, String displayName) {
        TabWidget tabWidget = getTabWidget();

        Button tabButton = (Button) tabWidget.getChildTabViewAt(position);

        tabButton.setText(displayName);
    }

    /**
     * Passes the same flag to ViewHelper.setVisible for both the tab strip and the line under it.
     * The tab contents are not touched.
     */
    public final void setTabsVisible(boolean update) {
        ViewHelper.setVisible(update, new View[]{underTabLineImage});
        ViewHelper.setVisible(update, new View[]{tabsContainer});
    }
}
