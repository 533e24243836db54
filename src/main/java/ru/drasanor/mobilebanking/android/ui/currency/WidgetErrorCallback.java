/*
 * Receives course-update errors for a CurrencyWidget and posts a WidgetErrorRunnable, named after
 * the widget's logger, to the widget's handler.
 */
package ru.drasanor.mobilebanking.android.ui.currency;

import unnamed.CourseUpdateListener;

final class WidgetErrorCallback implements CourseUpdateListener {
	final CurrencyWidget widget;

	WidgetErrorCallback(CurrencyWidget widget) {
		this.widget = widget;
	}

	@Override
	public final void onError(Throwable error) {
		widget.handler.post(new WidgetErrorRunnable(this,
				CurrencyWidget.log.getName(), error));
	}
}
