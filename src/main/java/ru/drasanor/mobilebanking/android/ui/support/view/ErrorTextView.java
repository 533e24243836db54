/*
 * Text view for validation errors, with a fixed style and an error icon on the left. Messages
 * build up line by line through appendMessage.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import ru.drasanor.mobilebanking.android.R;

/**
 * Поле для показа ошибки.
 * <p>
 * Помимо эффектов с размером и видимостью (вносимых родителем), добавляет к тексту значок
 * и использует особый стиль.
 */
public class ErrorTextView extends HidableTextView {
	public ErrorTextView(Context context) {
		this(context, null);
	}

	public ErrorTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ErrorTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setTextAppearance(getContext(), R.style.validationErrors);
		setCompoundDrawablesWithIntrinsicBounds(
			getResources().getDrawable(R.drawable.error_icon), null, null, null);
		updateIconBounds();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Height is zero in the constructor, so the icon bounds are computed again once the real
		// height is known.
		updateIconBounds();
	}

	/**
	 * Добавляет новое сообщение, не стирая старые.
	 */
	public final void appendMessage(String message) {
		String oldMsg = getText().toString();
		// Example: old text "A" plus "B" gives "A\nB"; with empty old text the result is just "B".
		boolean setNewLine = oldMsg.length() != 0;
		setText(oldMsg + (setNewLine ? '\n' : "") + message);
	}

	private void updateIconBounds() {
		Drawable errorIcon = getCompoundDrawables()[0];
		if (errorIcon != null) {
			// Shifts the icon up by half the spare height: a view of height 40 with an icon of 24
			// gives bounds from top -8 to bottom 16.
			int offset = -(getHeight() - errorIcon.getIntrinsicHeight()) / 2;
			errorIcon.setBounds(
				0, offset,
				errorIcon.getIntrinsicWidth(), offset + errorIcon.getIntrinsicHeight()
			);
		}
	}
}
