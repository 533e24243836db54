package ru.yandex.yandexmapkit;

import java.util.ArrayList;
import java.util.List;

import unnamed.StartupInfo;

/**
 * Stand-in for the map library's {@code ru.yandex.yandexmapkit.StartupController}: tells listeners
 * the map service's start-up data. The stand-in map asks no service, so none arrives.
 */
public class StartupController {
    private final List listeners = new ArrayList();

    public void addStartupListener(StartupListener listener) {
        listeners.add(listener);
    }

    public interface StartupListener {
        void onStartup(StartupInfo startupInfo);
    }
}
