/*
 * A frame layout that inflates the special offer layout into itself. Each of the three
 * constructors calls init, so the content exists whether the view is built from code or from XML
 * attributes.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import ru.drasanor.mobilebanking.android.R;

public class SpecialOfferWidget extends FrameLayout {

    public SpecialOfferWidget(final Context context) {
        super(context);
        init();
    }

    public SpecialOfferWidget(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpecialOfferWidget(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // With attachToRoot set to true, the inflated views become direct children of this frame.
        LayoutInflater.from(getContext()).inflate(R.layout.special_offer_widget, this, true);
    }

}
