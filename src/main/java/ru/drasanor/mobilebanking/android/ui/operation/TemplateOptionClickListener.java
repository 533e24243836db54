/*
 * Handles a choice in the template edit menu: it closes the menu dialog, then opens the rename
 * dialog for option 0 or the removal confirmation for option 1.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

final class TemplateOptionClickListener implements AdapterView.OnItemClickListener {
    private OperationsActivity activity;
    private final Dialog dialog;
    private final DynamicModel model;

    public TemplateOptionClickListener(OperationsActivity activity, Dialog dialog, DynamicModel model) {
        super();
        this.activity = activity;
        this.dialog = dialog;
        this.model = model;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Dismissed first, so the next dialog does not open above the menu.
        this.dialog.dismiss();
        switch(position) {
            case 0: {
                OperationsActivity.showRenameDialog(this.activity, this.model);
                break;
            }
            case 1: {
                OperationsActivity.confirmRemoveTemplate(this.activity, this.model);
                break;
            }
            // Any further position in the options array only closes the menu.
            default: {
                break;
            }
        }
    }
}
