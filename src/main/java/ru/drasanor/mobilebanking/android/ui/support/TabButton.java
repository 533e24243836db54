/*
 * A padded, centred text tab for the tab page indicator, whose width is capped by the indicator's
 * maxTabWidth.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import ru.drasanor.mobilebanking.android.R;

final class TabButton extends TextView {

    /**
     * Tab position that TabClickListener uses as the pager page to show.
     */
    int index;

    private TabPageIndicator indicator;

    public TabButton(TabPageIndicator tabPageIndicator, Context context) {
        super(context, null);
        this.indicator = tabPageIndicator;

        // 5dp is converted to pixels so the padding stays the same physical size across screen
        // densities.
        int paddingPx = ViewHelper.dpToPx(this.getResources(), 5);
        this.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        this.setGravity(Gravity.CENTER);
        this.setBackgroundResource(R.drawable.tab_button);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // We've been measured. Check we're within our max width
        if (this.indicator.maxTabWidth > 0 && this.getMeasuredWidth() > this.indicator.maxTabWidth) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(this.indicator.maxTabWidth,
                    MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    public final int getIndex() {
        return this.index;
    }

}
