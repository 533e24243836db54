/*
 * Shows a group's promotional HTML, first the short version with a 'more' link; tapping the link
 * swaps in the full text and hides the link. A button starts a phone call to support. Views come
 * from promo_view and are injected in init, which both constructors call.
 */
package ru.drasanor.mobilebanking.android.ui.support.view.tree;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.android.ui.support.view.HtmlTextView;

import unnamed.ViewInjector;
import unnamed.InjectView;
import unnamed.OnClick;

public class PromoView extends LinearLayout {
    private String promoText;

    @InjectView(id = R.id.htmlTextView)
    private HtmlTextView htmlTextView;

    @InjectView(id = R.id.moreTextView)
    private TextView moreTextView;

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.promo_view, this);
        ViewInjector.inject(this);
    }

    public PromoView(Context context) {
        super(context);
        init();
    }

    public PromoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setPromoText(String promoText, String shortPromoText) {
        this.promoText = promoText;
        // The full text is kept for onMoreClick, and only the short one is shown now.
        showHtml(shortPromoText, true);
    }

    private void showHtml(String html, boolean isShort) {
        htmlTextView.setHtml(html);
        // The more link is shown only while the short text is displayed.
        ViewHelper.setVisible(isShort, new View[]{moreTextView});
    }

    @OnClick(id = R.id.moreTextView)
    private void onMoreClick(View view) {
        showHtml(promoText, false);
    }

    @OnClick(id = R.id.callSupportButton)
    private void onCallSupportButtonClick(View view) {
        // A CALL intent with a tel URI places the call directly; if no activity handles it, a
        // toast reports that the call could not be made.
        Intent callIntent = new Intent("android.intent.action.CALL");
        callIntent.setData(Uri.fromParts("tel", " 8 (800) 000-00-00", null));
        try {
            Context ctx = getContext();
            ctx.startActivity(callIntent);
        } catch (ActivityNotFoundException activitynotfoundexception) {
            DialogUtils.showToast(getContext(), R.string.cannot_make_call);
        }
    }
}
