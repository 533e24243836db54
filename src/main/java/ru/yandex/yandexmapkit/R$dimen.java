package ru.yandex.yandexmapkit;

/**
 * Dimension resource IDs; read a size through getDimension or getDimensionPixelSize.
 */
public final class R$dimen
{
    public static final int setting_list_row_height = 2131361792;
    public static final int show_atms_in_area = 2131361793;
}
