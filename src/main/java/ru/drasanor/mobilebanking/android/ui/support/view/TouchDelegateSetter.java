/*
 * Runnable that installs a TouchDelegate on a MultipleChoiceComboBox's edit text, sending touches
 * inside its hit rectangle to the combo button.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.graphics.Rect;
import android.view.TouchDelegate;

final class TouchDelegateSetter implements Runnable {
	private MultipleChoiceComboBox box;

	TouchDelegateSetter(MultipleChoiceComboBox box) {
		this.box = box;
	}

	@Override
	public final void run() {
		Rect delegateArea = new Rect();
		box.comboEditText.getHitRect(delegateArea);
		box.comboEditText.setTouchDelegate(
			new TouchDelegate(delegateArea, box.comboButton));
	}
}
