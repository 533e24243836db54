package ru.yandex.yandexmapkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.util.List;

import ru.yandex.yandexmapkit.overlay.Overlay;
import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.overlay.balloon.BalloonItem;
import ru.yandex.yandexmapkit.utils.ScreenPoint;

import unnamed.MapButtonsClickListener;
import unnamed.MapEventDispatcher;
import unnamed.TouchGestureDetector;

/**
 * Stand-in for the map library's {@code ru.yandex.yandexmapkit.MapView}: a plain map without tiles
 * or network. It draws a plain background, the overlays in order and the open balloon, and holds
 * the zoom buttons and the find-me button ({@code R.id.ymk_find_me}).
 */
public class MapView extends FrameLayout {
    private static final int BACKGROUND = Color.rgb(0xEE, 0xEA, 0xDF);
    private static final int BALLOON_PADDING = 8;

    private final MapController controller;
    private final TouchGestureDetector gestures;
    private final View surface;
    private final LinearLayout zoomButtons;
    private final ImageButton findMeButton;
    private final Paint balloonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect balloonBounds = new Rect();

    public MapView(Context context, String apiKey) {
        super(context);
        controller = new MapController(this);
        gestures = new TouchGestureDetector(context, controller);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().density);

        surface = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                drawMap(canvas);
            }
        };
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        MapButtonsClickListener clicks = new MapButtonsClickListener(controller);
        zoomButtons = new LinearLayout(context);
        zoomButtons.setOrientation(LinearLayout.VERTICAL);
        controller.zoomInButton = addButton(zoomButtons, R.id.ymk_zoom_in, R.drawable.ymk_zoom_plus, clicks);
        controller.zoomOutButton = addButton(zoomButtons, R.id.ymk_zoom_out, R.drawable.ymk_zoom_minus, clicks);
        addView(zoomButtons, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        controller.screenButtons = zoomButtons;

        findMeButton = new ImageButton(context);
        findMeButton.setId(R.id.ymk_find_me);
        findMeButton.setImageResource(R.drawable.ymk_where_am_i);
        findMeButton.setOnClickListener(clicks);
        addView(findMeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.LEFT | Gravity.BOTTOM));
        controller.findMeButton = findMeButton;
        controller.setZoomCurrent(controller.getZoomCurrent());
    }

    private static ImageButton addButton(LinearLayout parent, int id, int imageId, OnClickListener listener) {
        ImageButton button = new ImageButton(parent.getContext());
        button.setId(id);
        button.setImageResource(imageId);
        button.setOnClickListener(listener);
        parent.addView(button);
        return button;
    }

    public MapController getMapController() { return controller; }

    public void showZoomButtons(boolean show) {
        zoomButtons.setVisibility(show ? VISIBLE : GONE);
    }

    public void showFindMeButton(boolean show) {
        findMeButton.setVisibility(show ? VISIBLE : GONE);
    }

    /** The stand-in map has no jams button. */
    public void showJamsButton(boolean show) {
    }

    /** The stand-in map has no scale view. */
    public void showScaleView(boolean show) {
    }

    public static boolean isShareMemory() {
        return false;
    }

    void postInvalidateMap() {
        if (surface != null) {
            surface.postInvalidate();
        }
    }

    /** Screen rectangle of the open balloon, as last drawn. */
    Rect getBalloonBounds() {
        return balloonBounds;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestures.handleTouch(event);
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        controller.onSizeChanged();
    }

    /** Runs the event dispatcher while the map is on screen. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        controller.mMapModel.destroyed = false;
        Thread dispatcher = new Thread(new MapEventDispatcher(controller.mMapModel), "MapEventDispatcher");
        dispatcher.setDaemon(true);
        dispatcher.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        synchronized (controller.mMapModel.synObjectAction) {
            controller.mMapModel.destroyed = true;
            controller.mMapModel.synObjectAction.notifyAll();
        }
        super.onDetachedFromWindow();
    }

    private void drawMap(Canvas canvas) {
        canvas.drawColor(BACKGROUND);
        List overlays = controller.getOverlayManager().getOverlays();
        for (int i = 0; i < overlays.size(); i++) {
            Overlay overlay = (Overlay) overlays.get(i);
            if (!overlay.isVisible()) {
                continue;
            }
            List items = overlay.prepareDraw();
            for (int j = 0; j < items.size(); j++) {
                OverlayItem item = (OverlayItem) items.get(j);
                Drawable drawable = item.getDrawable();
                if (drawable != null) {
                    drawable.setBounds(item.getRectBounds());
                    drawable.draw(canvas);
                }
            }
        }
        drawBalloon(canvas, controller.getBalloon());
    }

    /**
     * A rounded white box with the text, its bottom at the top of the balloon's marker (or at the
     * point when no item carries the balloon).
     */
    private void drawBalloon(Canvas canvas, BalloonItem balloon) {
        balloonBounds.setEmpty();
        if (balloon == null || balloon.getGeoPoint() == null) {
            return;
        }
        ScreenPoint point = controller.getScreenPoint(balloon.getGeoPoint());
        float bottom = point.getY();
        OverlayItem owner = findItem(balloon);
        if (owner != null && owner.getScreenPoint() != null) {
            bottom = owner.getRectBounds().top;
        }
        String[] lines = String.valueOf(balloon.getText() == null ? "" : balloon.getText()).split("\n");
        float lineHeight = textPaint.getFontSpacing();
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, textPaint.measureText(line));
        }
        int left = (int) (point.getX() - width / 2 - BALLOON_PADDING);
        int top = (int) (bottom - lines.length * lineHeight - 2 * BALLOON_PADDING);
        balloonBounds.set(left, top, (int) (left + width + 2 * BALLOON_PADDING), (int) bottom);

        balloonPaint.setStyle(Paint.Style.FILL);
        balloonPaint.setColor(Color.WHITE);
        canvas.drawRoundRect(new RectF(balloonBounds), BALLOON_PADDING, BALLOON_PADDING, balloonPaint);
        balloonPaint.setStyle(Paint.Style.STROKE);
        balloonPaint.setColor(Color.DKGRAY);
        canvas.drawRoundRect(new RectF(balloonBounds), BALLOON_PADDING, BALLOON_PADDING, balloonPaint);
        float y = top + BALLOON_PADDING - textPaint.ascent();
        for (String line : lines) {
            canvas.drawText(line, left + BALLOON_PADDING, y, textPaint);
            y += lineHeight;
        }
    }

    private OverlayItem findItem(BalloonItem balloon) {
        List overlays = controller.getOverlayManager().getOverlays();
        for (int i = 0; i < overlays.size(); i++) {
            List items = ((Overlay) overlays.get(i)).getOverlayItems();
            for (int j = 0; j < items.size(); j++) {
                if (((OverlayItem) items.get(j)).getBalloonItem() == balloon) {
                    return (OverlayItem) items.get(j);
                }
            }
        }
        return null;
    }
}
