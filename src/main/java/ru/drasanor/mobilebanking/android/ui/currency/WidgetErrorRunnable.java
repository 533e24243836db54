/*
 * Task posted by WidgetErrorCallback; execute redraws the widget from current repository data and
 * then, when an error was given, shows it in a dialog using the widget's context.
 */
package ru.drasanor.mobilebanking.android.ui.currency;

import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;

import unnamed.SafeRunnable;

final class WidgetErrorRunnable extends SafeRunnable {
	private WidgetErrorCallback callback;

	private Throwable error;

	WidgetErrorRunnable(WidgetErrorCallback callback, String className,
			Throwable error) {
		super(className);
		this.callback = callback;
		this.error = error;
	}

	@Override
	public final void execute() {
		callback.widget.updateCourses();

		if (error != null) {
			DialogUtils.showError(callback.widget.getContext(), error);
		}
	}
}
