/*
 * Orders Skin objects by name with String.compareTo. The order is case-sensitive: "Beta" sorts
 * before "alpha" because uppercase letters have lower char codes.
 */
package ru.drasanor.mobilebanking.android.ui;

import java.util.Comparator;

import unnamed.Skin;

final class SkinComparator
    implements Comparator
{

    SkinComparator(SkinSettingsActivity skinsettingsactivity)
    {
        this(skinsettingsactivity, (byte)0);
    }

    private SkinComparator(SkinSettingsActivity skinsettingsactivity, byte byte0)
    {
    }

    @Override
    public final int compare(Object obj, Object obj1)
    {
        Skin skin = (Skin)obj;
        Skin skin1 = (Skin)obj1;
        return skin.getName().compareTo(skin1.getName());
    }
}
