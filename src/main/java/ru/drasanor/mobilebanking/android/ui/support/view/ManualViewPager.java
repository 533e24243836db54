/*
 * Frame that inflates a ViewPager with previous and next buttons. When there is more than one
 * page, each touch shows the buttons and restarts a two-second delayed PagerUpdater. The buttons
 * step through the pages and wrap from either end to the other.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import unnamed.InjectView;
import unnamed.Injection;
import unnamed.OnClick;

public class ManualViewPager extends FrameLayout {

    @InjectView(id = R.id.viewPager)
    private WebViewSupportedViewPager viewPager;

    @InjectView(id = R.id.nextButton)
    private View nextButton;

    @InjectView(id = R.id.previousButton)
    private View previousButton;

    private Handler handler;

    private Runnable hideRunnable;

    public ManualViewPager(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ManualViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ManualViewPager(final Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.manual_view_pager, this);
        // Inflation comes first so that the views with the injected ids exist when the fields are
        // filled.
        Injection.inject(this);

        handler = new Handler();
        // A single Handler and a single Runnable instance are kept so that removeCallbacks can
        // find and cancel the pending post.
        hideRunnable = new PagerUpdater(this);
    }

    /**
     * Retrieves underlying {@link ViewPager}.
     *
     * @return ViewPager
     */
    public final ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // check that pages are more than 1
        if (viewPager.getAdapter().getCount() > 1) {
            // An adapter must be set before the first touch, since getAdapter returns null until
            // then and the count check above would throw.
            setControlsVisible(true);
            // show controls for 2 seconds only
            handler.removeCallbacks(hideRunnable);
            // Removing the pending run before posting restarts the countdown, so the controls stay
            // visible while touches keep coming.
            handler.postDelayed(hideRunnable, 2000);
        }
        // The event is still passed on, so the pager goes on handling swipes itself.
        return super.dispatchTouchEvent(ev);
    }

    @OnClick(id = R.id.previousButton)
    private void onPreviousClicked(final View button) {
        if (viewPager.getCurrentItem() > 0) {
            // Neighbor pages scroll smoothly while the wrap jump below is instant; with 4 pages,
            // previous on page 0 goes to page 3.
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
        } else {
            // if first page - switch to last page
            viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1, false);
        }
    }

    @OnClick(id = R.id.nextButton)
    private void onNextClicked(final View button) {
        if (viewPager.getCurrentItem() < viewPager.getAdapter().getCount() - 1) {
            // With 4 pages, next on page 3 fails this check and jumps to page 0 without animation.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        } else {
            // if last page - switch to first page
            viewPager.setCurrentItem(0, false);
        }
    }

    final void setControlsVisible(final boolean visible) {
        ViewHelper.setVisible(visible, previousButton, nextButton);
    }

}
