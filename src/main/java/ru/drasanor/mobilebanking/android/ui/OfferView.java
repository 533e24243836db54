/*
 * Image button that shows an offers badge. It is visible only when offers are enabled in
 * preferences and the offer manager reports new or active offers, and it uses a different icon for
 * each case with a count drawn over it. While its window is visible it listens to the offer
 * manager through an OfferViewRefresher and refreshes its icon, and it stops listening when the
 * window is hidden.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import ru.drasanor.mobilebanking.android.AppPreferences;
import ru.drasanor.mobilebanking.android.OfferChangeListener;
import ru.drasanor.mobilebanking.android.OfferManager;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;

import unnamed.InjectService;
import unnamed.Injection;

public class OfferView extends ImageButton {

    /**
     * Created once per view, so the same instance is added and removed as window visibility
     * changes.
     */
    private OfferChangeListener listener;

    @InjectService
    private AppPreferences settings;

    @InjectService
    private OfferManager offerService;

    /**
     * Number drawn over the icon in onDraw; updateIcon sets it, and 0 means no text is drawn.
     */
    private int badgeCount = 0;

    public OfferView(Context context) {
        super(context);
        init();
    }

    public OfferView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OfferView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        Injection.inject(this);
        listener = new OfferViewRefresher(this);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        if (visibility == View.VISIBLE) {
            // The icon is refreshed before listening starts, so changes made while the window was
            // hidden appear at once.
            updateIcon();
            offerService.addListener(listener);
        } else {
            offerService.removeListener(listener);
        }
    }

    public final void updateIcon() {
        // New offers win: they show the total offer count; otherwise active offers show the unread
        // count. For example, no new offers and active offers with 3 unread give 3, and offers
        // switched off give 0.
        badgeCount = settings.isShowOffers() ?
                (offerService.hasNewOffers() ? offerService.getOfferCount() : (offerService.hasActiveOffers() ? offerService.getUnreadCount() : 0))
                : 0;
        int resourceId = settings.isShowOffers() ?
                (offerService.hasNewOffers() ? R.drawable.pp_icon : (offerService.hasActiveOffers() ? R.drawable.pn_icon : 0))
                : 0;
        // When this is false the view is hidden and the image and background resource ids are 0,
        // which clears both.
        boolean visible = settings.isShowOffers() && (offerService.hasNewOffers() || offerService.hasActiveOffers());
        int backgroundId = visible ? R.drawable.present_background : 0;
        ViewHelper.setVisible(visible, this);
        setImageResource(resourceId);
        setBackgroundResource(backgroundId);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (badgeCount == 0 || !settings.isShowOffers()) {
            return;
        }

        // Draws the offer count centred over the icon
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setDither(true);
        paint.setAntiAlias(true);
        // 16 is scaled by screen density, so the text is about 16 dp tall on any screen.
        paint.setTextSize(16f * getContext().getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
        String text = "" + badgeCount;
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Integer halves: with a height of 48 and text bounds 11 high, y = 24 + 5 = 29. The
        // baseline sits below the middle so the digits look centred vertically.
        float x = getWidth() / 2;
        float y = getHeight() / 2 + bounds.height() / 2;
        canvas.drawText(text, x, y, paint);
    }
}
