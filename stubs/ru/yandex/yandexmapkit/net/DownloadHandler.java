package ru.yandex.yandexmapkit.net;

/**
 * Stand-in for the map library's {@code ru.yandex.yandexmapkit.net.DownloadHandler}.
 */
public interface DownloadHandler {
    DownloadJob onCreateDownloadJob(int id);

    boolean onFinishDownload(DownloadJob job, boolean failed);

    void onStartDownload(int id);
}
