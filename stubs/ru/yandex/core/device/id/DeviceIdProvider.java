package ru.yandex.core.device.id;

import android.net.Uri;

/**
 * Stand-in for the map library's {@code ru.yandex.core.device.id.DeviceIdProvider}: the content
 * provider that shares the device id between the library's apps. Nothing here registers it, so
 * queries through the address find nothing.
 */
public class DeviceIdProvider {
    private static final Uri CONTENT_URI = Uri.parse("content://ru.yandex.core.device.id/device_id");

    public static Uri getContentUri() {
        return CONTENT_URI;
    }
}
