/*
 * On a long press in the template list, offers an edit menu for user templates. A dialog titled
 * with the template name lists the options from the template_edit_options array, and the choice
 * goes to TemplateOptionClickListener.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

final class TemplateLongClickListener implements AdapterView.OnItemLongClickListener {
    private OperationsActivity activity;

    TemplateLongClickListener(OperationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        // isTemplateEditable hands the type to isUserTemplate, which also checks that it is one of
        // the two known types.
        DynamicModel model = (DynamicModel) this.activity.templatesAdapter.getItemAt(position);
        if(OperationsActivity.isTemplateEditable(this.activity, model.getType())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setTitle(model.getString("Name"));
            ListView optionsView = new ListView(this.activity);
            optionsView.setAdapter(new ArrayAdapter(this.activity, android.R.layout.simple_list_item_1, android.R.id.text1, this.activity.getResources().getStringArray(R.array.template_edit_options)));
            builder.setView(((View)optionsView));
            AlertDialog dialog = builder.create();
            // The listener is attached after create() so that it can hold the dialog and dismiss
            // it when an option is chosen.
            optionsView.setOnItemClickListener(new TemplateOptionClickListener(this.activity, dialog, model));
            dialog.show();
            // Returning true consumes the long press; for other types false leaves it unhandled.
            return true;
        }

        return false;
    }
}
