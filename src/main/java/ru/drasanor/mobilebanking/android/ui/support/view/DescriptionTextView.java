/*
 * Button-based label that shows a value and, when a description is set, an info icon. Tapping it
 * then opens a message dialog with that description and an empty title.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import unnamed.ReflectionUtils;
import unnamed.InjectView;
import unnamed.ViewInjector;

public class DescriptionTextView extends LinearLayout implements View.OnClickListener {
	private String description;
	@InjectView(id = R.id.descriptionButton)
	private Button button;

	public DescriptionTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public DescriptionTextView(Context context) {
		super(context);
		init();
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.description_text_view, this);
		ViewInjector.inject(this);
		button.setOnClickListener(this);
	}

	public void setTextStyle(int id) {
		button.setTextAppearance(getContext(), id);
	}

	public void setDescription(String string) {
		description = string;
		// With a non-empty description the button gets the about icon, 10 px drawable padding, no
		// left padding, and becomes clickable. With an empty one it gets no icon, drawable padding
		// 0, left padding 5, and clicks are switched off.
		int resource = ReflectionUtils.isEmpty(description) ? 0 : R.drawable.about_icon;
		int padding = resource == 0 ? 0 : 10;
		int leftPadding = resource == 0 ? 5 : 0;
		button.setCompoundDrawablesWithIntrinsicBounds(resource, 0, 0, 0);
		button.setCompoundDrawablePadding(padding);
		button.setPadding(leftPadding, button.getPaddingTop(), button.getPaddingRight(), button.getPaddingBottom());
		button.setClickable(resource != 0);
	}

	public final String getDescriptionText() {
		return button.getText().toString();
	}

	public void setValue(String s) {
		// A trailing space is appended, and getDescriptionText returns it as part of the text. The
		// whole view is hidden for null or empty input.
		button.setText(s + ' ');
		this.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
	}

	@Override
	public void onClick(View v) {
		DialogUtils.showMessageDialog(getContext(), "", description);
	}
}
