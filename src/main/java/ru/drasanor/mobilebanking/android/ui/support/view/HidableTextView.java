package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import unnamed.FileStorage;

/**
 * Текстовое поле, скрывающееся в случае, если строка пуста.
 * <p>
 * При каждом задании текста через setText видимость поля обновляется.
 */
public class HidableTextView extends TextView {
	public HidableTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HidableTextView(Context context) {
		this(context, null);
	}

	public HidableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The initial visibility follows the text set from XML.
		ViewHelper.updateVisibility(this);
	}

	/**
	 * Устанавливает текст, либо убирает/возвращает видимость поля.
	 */
	@Override
	public void setText(CharSequence text, BufferType type) {
		// TextView routes its other setText overloads through this one, so visibility always
		// tracks the text.
		super.setText(text, type);
		ViewHelper.updateVisibility(this);
	}

	/**
	 * Затереть текст. При этом поле, разумеется, исчезнет.
	 */
	public final void clearText() {
		// Empty text hides the field. The next non-empty setText shows it again.
		setText("");
		ViewHelper.updateVisibility(this);
	}

	/**
	 * Возвращает, пусто ли.
	 */
	public final boolean isTextEmpty() {
		return FileStorage.isBlank(getText().toString());
	}
}
