/*
 * Dialog multi-choice callback that writes each toggle straight into the owning combo box's
 * checked array, at the same index as its items list.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.DialogInterface;

final class ChoiceClickListener implements DialogInterface.OnMultiChoiceClickListener {

    private MultipleChoiceComboBox owner;

    ChoiceClickListener(MultipleChoiceComboBox owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        owner.checked[which] = isChecked;
    }

}
