/*
 * Pairs a color resource id and a drawable resource id for one order status. Both are set once, in
 * the constructor.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

final class StatusStyle
{

    public StatusStyle(int i, int j)
    {
        color = i;
        drawable = j;
    }

    public final int getColor()
    {
        return color;
    }

    public final int getDrawable()
    {
        return drawable;
    }

    private int color;
    private int drawable;
}
