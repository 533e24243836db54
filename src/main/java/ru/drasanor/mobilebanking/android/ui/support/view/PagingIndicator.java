package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.drasanor.mobilebanking.android.R;

/**
 * Row of dot images, one per page, with the current page's dot drawn active.
 */
final class PagingIndicator extends LinearLayout {
    private int count;
    private int current;

    public PagingIndicator(HorizontalFlipperWithPagingBar bar, Context context) {
        super(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, orientation 0 is horizontal, gravity 17 is
        // center and visibility 8 is GONE.
        setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        setOrientation(0);
        setGravity(17);
        setVisibility(8);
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
        // Clears the old active dot while its view still exists, before the count changes.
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
                imageView.setPadding(2, 2, 2, 2);
                Drawable drawable = getDrawable(false);
                imageView.setImageDrawable(drawable);
                super.addView(imageView);
            }
        } else {
            // Surplus dots are removed from the front; all of them are inactive at this point, so
            // any can go.
            removeViews(0, this.count - count);
        }

        this.count = count;

        // A single page needs no indicator, so it stays hidden for a count of 0 or 1.
        boolean invisible = this.count == 0 || this.count == 1 ? true : false;
        setVisibility(invisible ? 8 : 0);

        if (this.count != 0) {
            setIndicatorActive(0, true);
        }

    }

    public final int getCount() {
        return count;
    }

    public final void next() {
        // Stops at the last page without wrapping; previous stops at the first.
        if (current != (count - 1)) {
            current = current + 1;
            setIndicatorActive(current, true);
            setIndicatorActive(current - 1, false);
        }
    }

    public final void previous() {
        if (current != 0) {
            current = current - 1;
            setIndicatorActive(current, true);
            setIndicatorActive(current + 1, false);
        }
    }
}
