package ru.yandex.yandexmapkit;

/**
 * Color resource IDs, not ARGB values. red is 0x7F09000B and must go through Resources.getColor
 * before it is painted.
 */
public final class R$color
{
    public static final int baby_blue = 2131296260;
    public static final int blue = 2131296258;
    public static final int date_range_selector_bg = 2131296262;
    public static final int even_row = 2131296257;
    public static final int gray = 2131296256;
    public static final int green = 2131296270;
    public static final int info_active_bg = 2131296261;
    public static final int input_stage_bg = 2131296268;
    public static final int light_blue = 2131296259;
    public static final int light_gray = 2131296265;
    public static final int negative_sum = 2131296271;
    public static final int orange = 2131296272;
    public static final int red = 2131296267;
    public static final int route_buttons_bg = 2131296264;
    public static final int searchbar_bg = 2131296263;
    public static final int stage_title_bg = 2131296269;
    public static final int widget_disable = 2131296266;
}
