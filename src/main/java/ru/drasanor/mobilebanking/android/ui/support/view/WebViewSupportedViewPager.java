/*
 * Makes a ViewPager give horizontal drags to a wide web view on the current page. When the adapter
 * is a PagedItemAdapter, it searches the current page's view tree for a ScrollInfoProviderWebView.
 * The pager may intercept only if that view's width is at least its horizontal scroll range,
 * meaning the content has nothing to scroll sideways.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class WebViewSupportedViewPager extends ViewPager {

    public WebViewSupportedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewSupportedViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        boolean allowed =  true;
        if (getAdapter() instanceof PagedItemAdapter) {
            View currentView = ((PagedItemAdapter) getAdapter()).getCurrentView();
            ScrollInfoProviderWebView provider = findScrollInfoProvider(currentView);
            // For example, a width of 720 and a scroll range of 1500 give false, so the touches go
            // to the web view. When no provider is found, paging is allowed.
            allowed = provider == null || provider.getWidth() >= provider.computeHorizontalScrollRange();
        }

        // Any exception from the base interception is logged and treated as no interception, so
        // the gesture goes to the child instead.
        try {
            allowed = allowed && super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            allowed = false;
            Log.e("WebViewSupportedViewPager", "", e);
        }
        return allowed;
    }

    /**
     * Searches depth-first and returns the first match in child order. It returns null when
     * nothing matches or when parent is null.
     */
    private ScrollInfoProviderWebView findScrollInfoProvider(View parent) {
        if (parent instanceof ScrollInfoProviderWebView) {
            return (ScrollInfoProviderWebView) parent;
        }
        ScrollInfoProviderWebView provider = null;
        if (parent instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) parent;
            for (int i = 0; i < vg.getChildCount(); i++) {
                provider = findScrollInfoProvider(vg.getChildAt(i));
                if (provider instanceof ScrollInfoProviderWebView) {
                    return provider;
                }
            }
        }
        return provider;
    }
}
