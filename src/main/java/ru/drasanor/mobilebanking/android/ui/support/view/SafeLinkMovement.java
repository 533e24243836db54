package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.ActivityNotFoundException;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

final class SafeLinkMovement extends LinkMovementMethod {
	@Override
	public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
		boolean result;
		try {
			result = super.onTouchEvent(widget, buffer, event);
		}
		catch (ActivityNotFoundException ex) {
			// Turns the touch point into layout coordinates: touch x 120 with 10 left padding and
			// no scroll gives 110, which then maps to a line and a character offset.
			int x = (int) event.getX();
			int y = (int) event.getY();

			x -= widget.getTotalPaddingLeft();
			y -= widget.getTotalPaddingTop();

			x -= widget.getScrollX();
			y -= widget.getScrollY();

			Layout layout = widget.getLayout();
			int line = layout.getLineForVertical(y);
			int off = layout.getOffsetForHorizontal(line, x);

			URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);
			String url = link[0].getURL();

			if (!url.startsWith("http://")) {
				URLSpan httpUrl = new URLSpan("http://" + url);
				httpUrl.onClick(widget);
			}
			else {
				HtmlTextView.LOG.error("Error processing click on link with url " + url, ex);
			}
			result = true;
		}
		return result;
	}
}
