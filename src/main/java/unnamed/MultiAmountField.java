/*
 * Binds a MultiAmountsView to an array of DynamicModel values. set casts the array and passes it
 * to setAmounts, and get returns getAmounts.
 */
package unnamed;

import ru.drasanor.mobilebanking.android.ui.renderer.MultiAmountsView;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

public class MultiAmountField extends BaseViewField {

    private MultiAmountsView multiAmountsView;

    public MultiAmountField(MultiAmountsView view) {
        super(DynamicModel[].class, view);
        multiAmountsView = view;
    }

    @Override
    public final void set(Object obj) {
        DynamicModel models[] = (DynamicModel[])obj;
        multiAmountsView.setAmounts(models);
    }

    @Override
    public final Object get() {
        return multiAmountsView.getAmounts();
    }
}
