package ru.yandex.yandexmapkit;

/**
 * Menu resource IDs, inflated through MenuInflater.inflate. 0x7F0D0000 is entry 0 and the only
 * one.
 */
public final class R$menu
{
    public static final int test_bind_activity_menu = 2131558400;
}
