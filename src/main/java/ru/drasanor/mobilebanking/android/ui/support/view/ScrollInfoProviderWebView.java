/*
 * WebView subclass whose only change is to make computeHorizontalScrollRange public; the three
 * constructors pass straight through to WebView.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A web view that tells its horizontal scroll range, so that WebViewSupportedViewPager leaves
 * horizontal drags to it while its content is wider than the view.
 */
public class ScrollInfoProviderWebView extends WebView {

    public ScrollInfoProviderWebView(Context context) {
        super(context);
    }

    public ScrollInfoProviderWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollInfoProviderWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * View declares this method protected. Widening it to public lets other classes read the
     * content width, and the value returned is unchanged from WebView's.
     */
    @Override
    public int computeHorizontalScrollRange() {
        return super.computeHorizontalScrollRange();
    }

}
