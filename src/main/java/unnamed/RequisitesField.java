/*
 * Binds a RequisitesView to an Object[] value. set casts its argument to an array and hands it to
 * setValue, and get returns getValues.
 */
package unnamed;

import ru.drasanor.mobilebanking.android.ui.renderer.RequisitesView;

public class RequisitesField extends BaseViewField {
    private RequisitesView requisitesView;

    public RequisitesField(RequisitesView requisitesview) {
        super(Object[].class, requisitesview);
        requisitesView = requisitesview;
    }

    @Override
    public final void set(Object obj) {
        Object values[] = (Object[]) obj;
        requisitesView.setValue(values);
    }

    @Override
    public final Object get() {
        return requisitesView.getValues();
    }
}
