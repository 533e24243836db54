/*
 * Vertical container that places a HorizontalFlipper above a PagingIndicator. Pages added through
 * addView go into the flipper and raise the indicator's count, while a PagingBarController hooked
 * to the flipper receives each flip.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class HorizontalFlipperWithPagingBar extends LinearLayout {

    private HorizontalFlipper flipper;

    PagingIndicator pagingBar;

    public HorizontalFlipperWithPagingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HorizontalFlipperWithPagingBar(Context context) {
        super(context);
        init();
    }

    private void init() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);

        // initialize flipper and paging bar
        flipper = new HorizontalFlipper(getContext());
        LayoutParams flipperParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Weight 1 lets the flipper take the height left over after the paging bar.
        flipperParams.weight = 1;
        flipper.setLayoutParams(flipperParams);

        // super.addView is needed because this class's addView(View) redirects into the flipper
        // and would count the flipper itself as a page.
        super.addView(flipper);
        pagingBar = new PagingIndicator(this, getContext());

        flipper.setOnFlipperViewChangedListener(new PagingBarController(this));

        super.addView(pagingBar);
    }

    /**
     * Adds a new view to flipper.
     *
     * @param child The child to add
     */
    @Override
    public void addView(View child) {
        // Each added page raises the indicator count by one, so three calls leave a count of 3.
        flipper.addView(child);
        // set count to paging bar
        pagingBar.setCount(pagingBar.getCount() + 1);
    }

}
