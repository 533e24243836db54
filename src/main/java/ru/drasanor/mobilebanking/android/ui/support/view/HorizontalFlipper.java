package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import ru.drasanor.mobilebanking.android.R;

/**
 * ViewFlipper для работы с пейджером.
 */
public class HorizontalFlipper extends ViewFlipper {

    /**
     * Optional. When null, pages still flip but no paging bar is told about it.
     */
    private PagingBarController flipperListener;

    public void setOnFlipperViewChangedListener(PagingBarController flipperListener) {
        this.flipperListener = flipperListener;
    }

    public HorizontalFlipper(Context context) {
        super(context);
    }

    public HorizontalFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds a View to the flipper's internal layout and attaches the touch listener to it.
     *
     * @param child New View to add to the hierarchy.
     * @param index The index at which to insert the child. 0 for first.
     * @param params Layout parameters to apply to the child.
     */
    @Override
    public void addView(final View child, final int index, final ViewGroup.LayoutParams params) {
        // обработчик жестов
        child.setOnTouchListener(new FlipperSwipeListener(this));
        // ViewGroup routes its other addView overloads here, so every page gets a swipe listener.
        // It replaces any touch listener the child already had.
        super.addView(child, index, params);
    }

    @Override
    public void showNext() {
        // Unlike a plain ViewFlipper, this stops at the last page instead of wrapping, so the
        // listener hears only about real moves.
        final int displayedChild = getDisplayedChild();

        // already on the last child
        if (displayedChild == getChildCount() - 1) {
            return;
        }
        // Animations must be set before super.showNext(), which plays them. They are chosen per
        // call because both directions share one flipper.
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.from_right_to_left_in));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.from_right_to_left_out));
        super.showNext();
        if (flipperListener != null) {
            flipperListener.showNext();
        }
    }

    @Override
    public void showPrevious() {
        // already on the first child
        if (getDisplayedChild() == 0) {
            return;
        }
        // Mirror of showNext: left-to-right animations, set before the flip starts.
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.from_left_to_right_in));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.from_left_to_right_out));
        super.showPrevious();
        if (flipperListener != null) {
            flipperListener.showPrevious();
        }
    }
}
