package ru.yandex.yandexmapkit;

/**
 * Attribute sets with their index constants. Each _name value is a position in the matching int[],
 * used to read a TypedArray filled from that array.
 */
public final class R$styleable
{
    /**
     * Position 1 of AmountView holds 2130771991, which equals R$attr.negativeSumColor. Position 0
     * holds pozitiveSumColor, 2130771990.
     */
    public static final int AmountView_negativeSumColor = 1;
    public static final int AmountView_pozitiveSumColor = 0;
    public static final int CustomListView_flat_mode = 1;
    public static final int CustomListView_show_divider = 0;
    public static final int[] AmountView;
    public static final int[] CustomListView;

    /**
     * Both arrays list attribute IDs in ascending order, and the index constants above point at
     * those positions. Reordering an array without changing the indexes makes each index read the
     * wrong attribute.
     */
    static
    {
        AmountView = new int[] { 2130771990, 2130771991 };
        CustomListView = new int[] { 2130771992, 2130771993 };
    }
}
