package ru.yandex.yandexmapkit;

/**
 * Raw resource IDs. keystore names a file read through Resources.openRawResource, not the file's
 * contents.
 */
public final class R$raw
{
    public static final int keystore = 2131099648;
}
