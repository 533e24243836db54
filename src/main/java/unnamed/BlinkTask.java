/*
 * Drives a blink: while the button's e is false and its b is 5, each run flips c between 0 and 1,
 * sets it as the level of drawable a[5], and reposts itself through d after 750 ms.
 */
package unnamed;

import android.graphics.drawable.LevelListDrawable;

import ru.yandex.yandexmapkit.map.jams.JamsButton;

public final class BlinkTask implements Runnable {

    private JamsButton button;

    public BlinkTask(JamsButton button) {
        this.button = button;
    }


    @Override
    public final void run() {
        if (!button.e && button.b == 5) {
            LevelListDrawable levellist = (LevelListDrawable) button.a[5];
            button.c = 1 - button.c;
            levellist.setLevel(button.c);
            button.d.postDelayed(this, 750L);
        }
    }

}
