/*
 * A vertical panel whose first child is a clickable header and whose other children are hidden
 * while it is collapsed. An indicator drawable is painted over the header after the children are
 * drawn, and its drawable state follows the collapsed flag. Each state change runs
 * updateChildVisibility and updateIndicatorState. toggle also reports the new state to the
 * listener, which defaults to a no-op. setFrozen stops child visibility from following the flag.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;

import unnamed.QueryHelper;

public class CollapsiblePanel extends LinearLayout {

    private static final int[] attrs = {
            R.attr.text,
            R.attr.collapsed,
            R.attr.header_id,
            R.attr.indicator,
            R.attr.indicator_left,
            R.attr.indicator_right,
            R.attr.indicator_gravity,
    };

    private static final int[] expandedState = new int[] {android.R.attr.state_expanded};
    private static final int[] emptyState = new int[] {android.R.attr.state_empty};

    boolean collapsed = false;
    private boolean frozen = false;

    private Drawable indicator;
    // flags: 16 bottom, 32 center vertical, 2 right, 4 center horizontal
    private int indicatorGravity = 34;
    /**
     * An extra leftward shift of the indicator's bounds in dispatchDraw, added to the attribute
     * paddings.
     */
    private int indicatorPaddingRight = 0;
    private int indicatorLeftPadding;
    private int indicatorRightPadding;
    /**
     * Id of the child that replaces the header when added; 0 until the header_id attribute sets
     * it.
     */
    private int headerId;
    CollapseListener listener;

    // toggles the collapsed state when the header is clicked
    static void toggle(CollapsiblePanel panel, View view) {
        panel.collapsed = !panel.collapsed;
        panel.updateChildVisibility();
        panel.updateIndicatorState();
        // Runs after the views are updated, so the listener sees the panel already in its new
        // state.
        panel.listener.onToggle(panel.collapsed);
    }

    public CollapsiblePanel(Context context) {
        super(context);
        init(null);
    }

    public CollapsiblePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        listener = new NoOpToggleListener();
        // A default header is put in place before attributes are read, so the text attribute's
        // setTitle finds a TextView at position 0.
        TextView defaultHeaderView = new TextView(getContext());
        defaultHeaderView.setGravity(Gravity.CENTER_VERTICAL);
        defaultHeaderView.setBackgroundResource(R.drawable.group_header);
        setHeaderView(defaultHeaderView);

        // Loaded before attributes, so an indicator attribute can replace it.
        indicator = getContext().getResources().getDrawable(R.drawable.group_indicator);

        if (attrs != null) {
            readAttributes(attrs);
        }

        updateChildVisibility();
        updateIndicatorState();
    }

    public void setIndicatorPaddingRight(int value) {
        indicatorPaddingRight = value;
    }

    public void setTitle(String text) {
        // Only a TextView header takes a title, and any other header view ignores the call.
        View header = getChildAt(0);
        if (header instanceof TextView) {
            TextView.class.cast(header).setText(text);
        }
    }

    public void setIndicator(Drawable indicator) {
        this.indicator = indicator;
    }

    public void setHeaderView(View headerView) {
        QueryHelper.checkNotNull(headerView, "Can't use null view as panel's header");
        int minHeight = ViewHelper.dpToPx(getContext().getResources(), 40);
        headerView.setMinimumHeight(minHeight);

        // Child 0 is taken to be the current header, so it is removed before the new one is
        // inserted at 0.
        if (getChildCount() != 0) {
            removeViewAt(0);
        }

        headerView.setOnClickListener(new CollapsibleClickListener(this));
        // Calls the parent's addView directly, which skips this class's override and its header-id
        // check.
        super.addView(headerView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A child with no id returns View.NO_ID, which is -1, so it never matches the default
        // headerId of 0.
        if (child.getId() == headerId) {
            setHeaderView(child);
        } else {
            super.addView(child, index, params == null ? new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) : params);
        }

        // Hides a child added while collapsed, unless the panel is frozen.
        updateChildVisibility();
    }

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    public void setOnCollapsedStateChangedListener(CollapseListener l) {
        // Null stands for no listener and is swapped for a no-op, so toggle can call it without a
        // check.
        listener = l == null ? new NoOpToggleListener() : l;
    }

    public void setCollapsed(boolean collapsed) {
        // Unlike toggle, this does not tell the listener.
        this.collapsed = collapsed;
        updateChildVisibility();
        updateIndicatorState();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The state is set on every draw, so the indicator matches the flag even after the field
        // is changed directly.
        updateIndicatorState();

        if (indicator != null) {
            int height = indicator.getIntrinsicHeight();
            int width = indicator.getIntrinsicWidth();
            int top = 0;
            int left = 0;
            View headerView = getChildAt(0);

            // Bottom is checked before center vertical, and right before center horizontal. With
            // the default 34, a 200x48 header and a 24x24 indicator give top = (48 - 24) / 2 = 12
            // and left = 200 - 24 = 176, before paddings.
            if (hasGravityFlag(16)) {
                top = headerView.getHeight() - height;
            } else if (hasGravityFlag(32)) {
                top = (headerView.getHeight() - height) / 2;
            }

            if (hasGravityFlag(2)) {
                left = headerView.getWidth() - width;
            } else if (hasGravityFlag(4)) {
                left = (headerView.getWidth() - width) / 2;
            }

            // indicator_left moves the indicator right and indicator_right moves it left, and
            // indicatorPaddingRight then shifts the bounds further left.
            left += indicatorLeftPadding - indicatorRightPadding;
            indicator.setBounds(left - indicatorPaddingRight, top, left + width - indicatorPaddingRight, top + height);
            this.indicator.draw(canvas);
        }
    }

    final void updateChildVisibility() {
        // While frozen, collapsing changes only the flag and the indicator, and children keep
        // their visibility.
        if (frozen) {
            return;
        }

        // Starts at 1 so the header stays visible.
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(collapsed ? GONE : VISIBLE);
        }
    }

    final void updateIndicatorState() {
        if (indicator != null) {
            // Collapsed maps to state_empty and expanded to state_expanded, which a state-list
            // drawable can show differently.
            indicator.setState(collapsed ? emptyState : expandedState);
        }
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, CollapsiblePanel.attrs, 0, 0);
        TypedValue value = new TypedValue();

        for (int i = 0; i < styledAttrs.getIndexCount(); i++) {
            int idx = styledAttrs.getIndex(i);
            styledAttrs.getValue(idx, value);

            // idx is a position in the attrs array and is mapped back to the attribute id.
            switch (CollapsiblePanel.attrs[idx]) {
                case R.attr.text:
                    setTitle(value.string.toString());
                    break;
                case R.attr.collapsed:
                    // A boolean attribute arrives as nonzero data for true.
                    collapsed = value.data != 0;
                    updateChildVisibility();
                    break;
                case R.attr.header_id:
                    headerId = value.resourceId;
                    break;
                case R.attr.indicator:
                    indicator = getContext().getResources().getDrawable(value.resourceId);
                    break;
                case R.attr.indicator_left:
                    indicatorLeftPadding = styledAttrs.getDimensionPixelSize(idx, 0);
                    refreshDrawableState();
                    break;
                case R.attr.indicator_right:
                    indicatorRightPadding = styledAttrs.getDimensionPixelSize(idx, 0);
                    refreshDrawableState();
                    break;
                case R.attr.indicator_gravity:
                    indicatorGravity = value.data;
                    refreshDrawableState();
                    break;
            }
        }
    }

    private boolean hasGravityFlag(int value) {
        return (indicatorGravity & value) != 0;
    }
}
