package ru.yandex.yandexmapkit.net;

/**
 * Stand-in for the map library's {@code ru.yandex.yandexmapkit.net.DownloadJob}: one download for
 * a {@link DownloadHandler}, with its id, tag, tries, HTTP status and body.
 */
public class DownloadJob {
    private final int id;
    private Object tag;
    private int status;
    private byte[] body;
    private int tries;

    public DownloadJob(int id, String url, DownloadHandler handler) {
        this.id = id;
    }

    public void a(Object tag) { this.tag = tag; }

    public Object i() { return tag; }

    /** HTTP status. */
    public int f() { return status; }

    /** Body. */
    public byte[] k() { return body; }

    /** Tries made. */
    public int c() { return tries; }

    public int j() { return id; }
}
