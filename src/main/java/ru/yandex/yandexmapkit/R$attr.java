package ru.yandex.yandexmapkit;

/**
 * Custom attribute IDs under type 0x01. R$styleable.AmountView and R$styleable.CustomListView
 * repeat four of these values, so a change here must be matched there.
 */
public final class R$attr
{
    public static final int activities = 2130771988;
    public static final int collapsed = 2130771979;
    public static final int descriptions = 2130771987;
    public static final int flat_mode = 2130771993;
    public static final int header_id = 2130771980;
    public static final int hint = 2130771989;
    public static final int icons = 2130771985;
    public static final int indicator = 2130771981;
    public static final int indicator_gravity = 2130771984;
    public static final int indicator_left = 2130771982;
    public static final int indicator_right = 2130771983;
    public static final int labels = 2130771986;
    public static final int leftButtonSrc = 2130771970;
    public static final int leftButtonVisible = 2130771973;
    public static final int logoSrc = 2130771969;
    public static final int negativeSumColor = 2130771991;
    /**
     * Spelled pozitive here and in R$styleable.AmountView_pozitiveSumColor, and referenced by that
     * exact name.
     */
    public static final int pozitiveSumColor = 2130771990;
    public static final int preRightButtonSrc = 2130771972;
    public static final int preRightButtonText = 2130771977;
    public static final int preRightButtonVisible = 2130771975;
    public static final int rightButtonSrc = 2130771971;
    public static final int rightButtonText = 2130771976;
    public static final int rightButtonVisible = 2130771974;
    public static final int show_divider = 2130771992;
    public static final int text = 2130771978;
    public static final int title = 2130771968;
}
