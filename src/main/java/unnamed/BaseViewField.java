/*
 * Base for fields that pair a value accessor with one Android view, which is fixed at construction
 * and returned by getView.
 */
package unnamed;

import android.view.View;

public abstract class BaseViewField extends BaseAccessor
        implements ViewField {
    private View view;

    protected BaseViewField(Class typeClass, View view1) {
        super(typeClass);
        view = view1;
    }

    @Override
    public final View getView() {
        return view;
    }

    protected final void setEditable(boolean flag) {
    }

    /**
     * Only a null value counts as empty here; TextField and PhoneField override this to test their
     * text instead.
     */
    @Override
    public boolean isEmpty() {
        return get() == null;
    }
}
