package ru.yandex.yandexmapkit.overlay.balloon;

import android.view.View;

/**
 * Stand-in for the map library's {@code ru.yandex.yandexmapkit.overlay.balloon.OnBalloonListener}.
 */
public interface OnBalloonListener {
    void onBalloonShow(BalloonItem item);

    void onBalloonHide(BalloonItem item);

    void onBalloonAnimationStart(BalloonItem item);

    void onBalloonAnimationEnd(BalloonItem item);

    void onBalloonViewClick(BalloonItem item, View view);
}
