package ru.yandex.yandexmapkit.overlay.balloon;

import android.content.Context;

import ru.yandex.yandexmapkit.utils.GeoPoint;

/**
 * Stand-in for the map library's {@code ru.yandex.yandexmapkit.overlay.balloon.BalloonItem}: the
 * text box shown over a point by {@code MapController.showBalloon}.
 */
public class BalloonItem {
    private GeoPoint geoPoint;
    private CharSequence text;
    private OnBalloonListener listener;

    public BalloonItem(Context context, GeoPoint geoPoint) {
        this.geoPoint = geoPoint;
    }

    public GeoPoint getGeoPoint() { return geoPoint; }

    public void setGeoPoint(GeoPoint geoPoint) { this.geoPoint = geoPoint; }

    public CharSequence getText() { return text; }

    public void setText(CharSequence text) { this.text = text; }

    public OnBalloonListener getOnBalloonListener() { return listener; }

    public void setOnBalloonListener(OnBalloonListener listener) { this.listener = listener; }
}
