/*
 * Frame layout parameters that also read an optional layout_label attribute from XML and keep its
 * text in label.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class LabeledLayoutParams extends FrameLayout.LayoutParams
{

    public LabeledLayoutParams(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        // A resource id of 0 means the attribute is absent, which leaves label null.
        int i = attributeset.getAttributeResourceValue("http://schemas.welrotec.com/apk/res/tab", "layout_label", 0);
        label = i != 0 ? context.getText(i).toString() : null;
    }

    public String label;
}
