/*
 * Renders a model as an AmountView, passing the whole model to setValue without checking any of
 * its properties.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;
import android.view.View;

import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

public class AmountRenderer extends BaseRenderer {

    @Override
    public final View createView(Context context, DynamicModel model) {
        AmountView amountView = new AmountView(context);
        amountView.setValue(model);
        return amountView;
    }
}
