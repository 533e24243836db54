package ru.drasanor.mobilebanking.android.ui.support.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import unnamed.InjectView;
import unnamed.Logger;
import unnamed.Loggers;
import unnamed.OnClick;
import unnamed.PropertyAccessor;
import unnamed.PropertyAccessors;
import unnamed.QueryHelper;
import unnamed.ViewInjector;

/**
 * Комбо-бокс: поле ввода (EditText) и кнопка, открывающая диалог выбора значения.
 * При получении фокуса передает его кнопке.
 */
public class ComboBox extends LinearLayout {
	private static final Logger log = Loggers.getLogger(ComboBox.class);

	@InjectView(id = R.id.comboButton)
	ImageButton comboButton;

	@InjectView(id = R.id.comboEditText)
	EditText comboEditText;

	@InjectView(id = R.id.descriptionTextView)
	private TextView descriptionTextView;

	private boolean editable = true;

	private ComboAdapter adapter;

	List data;
	PropertyAccessor extractor;

	private String title;

	private List listeners;

	private Dialog dialog;

	/**
	 * Отображаемое на экране значение.
	 */
	Object value;
	/**
	 * Текст для редактируемого текстового поля.
	 */
	String text;

	public ComboBox(Context context) {
		super(context);
		init();
	}


	public ComboBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}


	/**
	 * Настройка внешнего вида элемента
	 */
	private void init() {
		setOrientation(LinearLayout.VERTICAL);
		//Добавляем базовое содержимое
		LayoutInflater.from(getContext()).inflate(R.layout.combobox, this);
		//Находим нужны вью-элементы
		ViewInjector.inject(this);
		adapter = new ComboAdapter(this, getContext());
		listeners = new LinkedList();
		//добавление описателя изменения текста
		comboEditText.addTextChangedListener(new ComboTextWatcher(this));
	}


	/**
	 * Добавляет нового подписчика для {@link ComboBox}'а.
	 */
	public final void addListener(ValueListener l) {
		// Null listeners are rejected here, so notifyListeners does not need to check for them.
		QueryHelper.checkNotNull(l, "Listener must not be null!");
		listeners.add(l);
	}

	/**
	 * Включает или отключает ручной ввод текста.
	 */
	public void setEditTextEnabled(boolean value) {
		// The text is cleared while editable is still true, because setTypedText throws once it is
		// false.
		if (!value && editable) {
			setTypedText(null);
		}
		editable = value;
		comboEditText.setFocusable(value);
		comboEditText.setCursorVisible(value);
		updateEditState();
	}

	public void setMaxLength(int value) {
		comboEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(value)});
	}


	public final boolean isEditable() {
		return editable;
	}


	public void setComboTitle(String string) {
		title = string;
	}


	/**
	 * Every element must give a non-null, unique id. All checks run before any field is assigned,
	 * so a rejected list leaves the previous data, extractor and adapter as they were.
	 */
	public void setData(List data, PropertyAccessor info) {
		QueryHelper.checkNotNull(info, "ItemInfoExtractor must be not null!");
		QueryHelper.checkNotNull(data, "Data for Combobox must not be null!");

		//Проверяем идентификаторы
		Set ids = new HashSet();
		for (Object o : data) {
			Object id = info.extract(o);
			QueryHelper.checkNotNull(id, "Identifier for object from list must not be null!");
			// Duplicate ids are refused because setIdValue takes the first element with a matching
			// id, so later elements with the same id could never be selected.
			QueryHelper.checkFalse(ids.contains(id), "The list contains two equal elements with id value '%s'!", id);
			ids.add(id);
		}

		this.extractor = info;
		this.data = data;

		adapter.setObjects2(data, info);
	}

	public void setData(List data) {
		setData(data, PropertyAccessors.getDefaultAccessor());
	}

	/**
	 * Возвращает выбранное значение.
	 */
	public final Object getValue() {
		return value;
	}

	/**
	 * Задает печатаный текст. Предыдущее значение затирается.
	 * (Работает только для редактируемых комбобоксов)
	 */
	public void setTypedText(String newText) {
		// A typed text and a selected value never coexist: setting text drops the value.
		if (!editable) {
			throw new IllegalStateException("Setting text is allowable only for editable ComboBox!");
		}
		text = newText;
		value = null;
		comboEditText.setText(newText);
	}

	public final String getText() {
		return text;
	}

	/**
	 * Сбрасывает выбранное значение, если введенный текст ему не соответствует.
	 */
	void onTextTyped(String typedText) {
		// The selection is kept only when the typed text equals the formatted selected value, such
		// as the text setValue writes itself. Any other text, including an empty one, clears the
		// value and becomes the typed text.
		if (!(extractor != null && value != null && extractor.format(value).equals(typedText))) {
			value = null;
			text = typedText;
		}
	}

	/**
	 * Задает значение комбобокса. Если данное значение отсутствует в списке,
	 * установленном с помощью setData(...), будет выброшено исключение.
	 */
	public void setValue(Object newValue) {
		// Null is always accepted and clears the selection. A non-null value must be in the list,
		// either as the same object or as an element with an equal extracted id, so setData must
		// have been called first.
		if (newValue != null) {
			boolean found = false;
			for (Object element : data) {
				if (element == newValue || (element != null && newValue != null
					&& extractor.extract(element).equals(extractor.extract(newValue)))) {
					found = true;
					break;
				}
			}
			if (!found) {
				throw new IllegalArgumentException(
					"Data you set before doesn't contain the given value: "
					+ newValue);
			}
		}

		value = newValue;
		// A chosen value replaces typed text, so getText returns null after any selection.
		text = null;
		comboEditText.setText(newValue == null ? "" : extractor.format(newValue));
		//обновляем поле "описание"
		Object descriptionHolder = value;
		String description = descriptionHolder == null ? null : extractor.describe(descriptionHolder);
		descriptionTextView.setText(description);
		ViewHelper.updateVisibility(descriptionTextView);

		// Listeners are notified on every call, also for null and for an unchanged value.
		notifyListeners();
	}

	/**
	 * Задает значение комбобокса по идентификатору, извлекаемому экстрактором,
	 * заданным с помощью setData(...).
	 * <p>
	 * Если значения с таким идентификатором нет в списке, редактируемый комбобокс
	 * показывает идентификатор как введенный текст, а нередактируемый сбрасывает значение
	 * и показывает сообщение.
	 */
	public void setIdValue(Object idValue) {
		if (idValue != null) {
			Object record = null;
			for (Object d : data) {
				// Only the first element whose id equals idValue is used.
				if (extractor.extract(d).equals(idValue)) {
					record = d;
					break;
				}
			}
			if (record != null) {
				setValue(record);
			}
			else if (editable) {
				// In this branch listeners are not notified and the description keeps its old
				// text.
				value = null;
				text = idValue.toString();
				comboEditText.setText(text);
			}
			else {
				// Clearing through setValue notifies listeners before the toast is shown.
				setValue(null);
				String message = String.format(getContext()
					.getString(R.string.combo_incorrect_value), idValue);
				DialogUtils.showToast(getContext(), message);
				log.warn(message);
			}
		}
		else {
			setValue(null);
		}
	}

	public final Object getValueId() {
		return value == null ? null : extractor.extract(value);
	}

	/**
	 * Устанавливает фокус на поле редактирования
	 */
	public final void requestEditFocus() {
		comboEditText.requestFocus();
	}

	/**
	 * Переносит фокус на кнопку, открывающую список выбора значений.
	 */
	public final void requestButtonFocus() {
		// requestFocusFromTouch lets the button take focus even when it is not focusable in touch
		// mode.
		comboButton.requestFocusFromTouch();
		comboButton.requestFocus();
	}

	@Override
	protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		// Focus given to the layout itself is passed on to the button, keeping the direction and
		// the previous rect.
		if (gainFocus) {
			comboButton.requestFocus(direction, previouslyFocusedRect);
		}
	}


	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		comboButton.setEnabled(enabled);
		comboEditText.setEnabled(enabled);
	}


	@Override
	public void setFocusable(boolean focusable) {
		super.setFocusable(focusable);
		comboButton.setFocusable(focusable);
		comboEditText.setFocusable(focusable);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The touch area depends on child sizes, so it is rebuilt after every resize.
		updateEditState();
	}

	/**
	 * Для нередактируемого комбобокса настраивает область нажатия после разметки.
	 */
	private void updateEditState() {
		if (!editable) {
			post(new ComboTouchAreaRunnable(this));
		}
	}

	private void notifyListeners() {
		//Извещаем подписчиков об изменении
		for (ValueListener listener : (List<ValueListener>) listeners) {
			listener.onValueSelected(value);
		}
	}

	@OnClick(id = R.id.comboButton)
	private void onComboButtonClick(View button) {
		// indexOf matches by equals, not by extracted id. A result of -1 leaves no item checked in
		// the list.
		int idx = value == null ? -1 : data.indexOf(value);
		// Only one dialog at a time. Taps while it is showing do nothing.
		if (dialog == null || !dialog.isShowing()) {
			dialog = new AlertDialog.Builder(getContext())
				.setTitle(title)
				.setSingleChoiceItems(adapter, idx, new ComboItemClickListener(this))
				.show();
		}
	}
}
