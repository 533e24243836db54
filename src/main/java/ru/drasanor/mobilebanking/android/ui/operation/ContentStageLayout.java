package ru.drasanor.mobilebanking.android.ui.operation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders content for confirmation stage.
 *
 */
public final class ContentStageLayout extends WeightedTableRenderer {

    /**
     * Constructs renderer. The given scrolling flag and column weights are
     * ignored; the layout is always scrollable with weights 0.45 and 0.55.
     */
    public ContentStageLayout(final Context context, final boolean scrollable, final float leftWeight, final float rightWeight) {
        super(context, true, 0.45f, 0.55f);
        // The item list must exist before addItem is first called, so it is created here.
        createColumn();
    }

    /**
     * Adds an item which is shown above the layout content.
     *
     * @param item item
     */
    public void addItem(final View item) {
        items.add(item);
    }

    @Override
    protected View buildContent(final Context context, final List cellViews) {
        final LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Items added through addItem come first, in the order added, followed by the weighted
        // label/value rows.
        for (View item : (List<View>) items) {
            contentLayout.addView(item, lp);
        }
        contentLayout.addView(super.buildContent(context, cellViews), lp);
        return contentLayout;
    }

    private void createColumn() {
        items = new ArrayList();
    }

    private List items;
}
