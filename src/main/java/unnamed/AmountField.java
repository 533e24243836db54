/*
 * Binds an AmountView to a DynamicModel value. set casts its argument to DynamicModel and hands it
 * to the view, so any other type fails with ClassCastException. get returns what the view reports.
 */
package unnamed;

import ru.drasanor.mobilebanking.android.ui.renderer.AmountView;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

public class AmountField extends BaseViewField {

    private AmountView amountView;

    public AmountField(AmountView view) {
        super(DynamicModel.class, view);
        amountView = view;
    }

    @Override
    public final void set(Object obj) {
        DynamicModel dynamicmodel = (DynamicModel) obj;
        amountView.setValue(dynamicmodel);
    }

    @Override
    public final Object get() {
        return amountView.getValue();
    }
}
