/*
 * A centered row of dot images, one per page, in which only the current page's dot uses the active
 * drawable. setCount resizes the row and moves the marker back to the first dot, while next and
 * previous move it one step. The row is hidden when there are fewer than two pages.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.drasanor.mobilebanking.android.R;

final class PagingIndicator extends LinearLayout {
    private int count;
    private int current;

    public PagingIndicator(HorizontalFlipperWithPagingBar bar, Context context) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        setVisibility(View.GONE);
    }

    private Drawable getDrawable(boolean active) {
        int objectId = active ? R.drawable.paging_active : R.drawable.paging;
        return getContext().getResources().getDrawable(objectId);
    }

    private void setIndicatorActive(int position, boolean active) {
        ImageView view = (ImageView) getChildAt(position);
        Drawable drawable = getDrawable(active);
        view.setImageDrawable(drawable);
    }

    public final void setCount(int count) {
        // Clears the old marker while its view still exists, before any views are removed.
        if (this.count != 0) {
            setIndicatorActive(current, false);
        }

        current = 0;

        if (count < 0) {
            count = 0;
        }

        if (count > this.count) {
            int size = count - this.count;

            for (int i = 0; i < size; i++) {
                ImageView imageView = new ImageView(getContext());
                // Each new dot gets 2 px of padding and starts out inactive.
                imageView.setPadding(2, 2, 2, 2);
                Drawable drawable = getDrawable(false);
                imageView.setImageDrawable(drawable);
                super.addView(imageView);
            }
        } else {
            // Surplus dots are dropped from the front: going from 5 to 3 removes 2, and an equal
            // count removes none.
            removeViews(0, this.count - count);
        }

        this.count = count;

        boolean invisible = this.count == 0 || this.count == 1;
        setVisibility(invisible ? View.GONE : View.VISIBLE);

        // Any non-empty row starts with the first dot marked.
        if (this.count != 0) {
            setIndicatorActive(0, true);
        }

    }

    public final int getCount() {
        return count;
    }

    public final void next() {
        // Does nothing at the last dot; otherwise it marks the next dot and clears the old one.
        if (current != (count - 1)) {
            current = current + 1;
            setIndicatorActive(current, true);
            setIndicatorActive(current - 1, false);
        }
    }

    public final void previous() {
        // Does nothing at the first dot.
        if (current != 0) {
            current = current - 1;
            setIndicatorActive(current, true);
            setIndicatorActive(current + 1, false);
        }
    }
}
