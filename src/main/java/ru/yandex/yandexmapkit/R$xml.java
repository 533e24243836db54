package ru.yandex.yandexmapkit;

/**
 * XML resource IDs. ymk_map_layers (0x7F050000) is opened with Resources.getXml.
 */
public final class R$xml
{
    public static final int ymk_map_layers = 2131034112;
}
