/*
 * A horizontally scrolling strip of TabButton views kept in step with a ViewPager. setViewPager
 * must be called first, because notifyDataSetChanged and setCurrentItem both read pager. Selection
 * moves in both directions: onPageSelected calls setCurrentItem, which also moves the pager, and
 * taps go through one shared TabClickListener. maxTabWidth is package-visible and recomputed on
 * every measure pass.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A row of tabs, one per page of a ViewPager, titled by the adapter's page titles. The tab of the
 * current page is selected and scrolled into view; a tap on a tab moves the pager to its page.
 */
public class TabPageIndicator extends HorizontalScrollView implements PageChangeListener {

    /**
     * -1 means no cap. Otherwise it holds a width in pixels: 5 tabs in an EXACTLY 500 px spec give
     * (int)(500 * 0.4f) = 200.
     */
    int maxTabWidth;

    /**
     * Null until setViewPager is called; before then, notifyDataSetChanged and setCurrentItem
     * throw NullPointerException.
     */
    ViewPager pager;

    OnTabReselectedListener listener;

    private LinearLayout tabLayout;

    /**
     * One instance is shared by every tab.
     */
    private TabClickListener tabClickListener = new TabClickListener(this);

    /**
     * Kept when the tabs are rebuilt in notifyDataSetChanged, and applied again in onMeasure when
     * the width changes.
     */
    private int selectedTabIndex;

    /**
     * Only the latest pending scroll is kept.
     */
    private TabScrollTask tabSelector;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setHorizontalScrollBarEnabled(false);

        this.tabLayout = new LinearLayout(context);
        // tabLayout is the single child that HorizontalScrollView allows. Its WRAP_CONTENT width
        // lets it grow past the viewport and scroll.
        this.addView(this.tabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
        // Filling the viewport only when the width is exact stretches a short row of tabs across
        // the whole view.
        this.setFillViewport(lockedExpanded);

        // With more than two tabs each may take 40% of the width, with two half of it; an
        // unbounded width leaves the tabs uncapped.
        final int childCount = this.tabLayout.getChildCount();
        if (childCount > 1 && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
            if (childCount > 2) {
                // For example, a 500 px width with 3 tabs gives 200.
                this.maxTabWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.4f);
            } else {
                // For example, a 500 px width with 2 tabs gives 250.
                this.maxTabWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
            }
        } else {
            this.maxTabWidth = -1;
        }

        // Read before super.onMeasure so that the new width can be compared with it.
        final int oldWidth = this.getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (lockedExpanded && oldWidth != this.getMeasuredWidth()) {
            // Recenter the tab display if we're at a new (scrollable) size.
            this.setCurrentItem(this.selectedTabIndex);
        }
    }

    public void setViewPager(ViewPager view) {
        this.pager = view;
        // ViewPager keeps one listener here, so any listener set before is replaced.
        view.setOnPageChangeListener(this);
        this.notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Every tab is rebuilt from the adapter, so any state held in the old tab views is lost.
        this.tabLayout.removeAllViews();
        PagerAdapter adapter = this.pager.getAdapter();
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            TabButton tabView = new TabButton(this, this.getContext());
            tabView.index = i;
            tabView.setFocusable(true);
            tabView.setOnClickListener(this.tabClickListener);
            tabView.setText(title == null ? "" : title);
            // A width of 0 with weight 1 splits the available width equally among the tabs.
            this.tabLayout.addView(tabView, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        if (this.selectedTabIndex > count) {
            // For example, 3 pages and a stored index of 5 give 2.
            this.selectedTabIndex = count - 1;
        }
        // This also moves the pager back to the stored index.
        this.setCurrentItem(this.selectedTabIndex);
        this.requestLayout();
    }

    public void setCurrentItem(int item) {
        this.selectedTabIndex = item;
        // The pager is moved together with the tabs, so a tap and a swipe end in the same state.
        this.pager.setCurrentItem(item);

        final int tabCount = this.tabLayout.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final View child = this.tabLayout.getChildAt(i);
            // When item is out of range, no tab is selected and no scroll is posted.
            final boolean isSelected = i == item;
            child.setSelected(isSelected);
            if (isSelected) {
                this.animateToTab(child);
            }
        }
    }

    private void animateToTab(View tabView) {
        if (this.tabSelector != null) {
            // A scroll that has not run yet is cancelled, so rapid changes scroll only to the last
            // tab.
            this.removeCallbacks(this.tabSelector);
        }
        // Posted, so the tab's position is read after the layout pass.
        this.tabSelector = new TabScrollTask(this, tabView);
        this.post(this.tabSelector);
    }

    /**
     * Scroll progress is ignored; the strip reacts only to a completed selection.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab row in step when pages are swiped.
        this.setCurrentItem(position);
    }

}
