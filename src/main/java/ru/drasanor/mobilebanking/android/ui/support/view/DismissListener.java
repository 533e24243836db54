package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.DialogInterface;

/**
 * Обновляет текст комбобокса при нажатии кнопки диалога с мульти-чек боксом.
 */
final class DismissListener implements DialogInterface.OnClickListener {
	private MultipleChoiceComboBox box;

	DismissListener(MultipleChoiceComboBox box) {
		this.box = box;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Any dialog button refreshes the combo text, whatever the value of which.
		box.updateText();
	}
}
