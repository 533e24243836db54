/*
 * Content view of the ToolbarPopup window. The constructor inflates the owner's layout, clicks the
 * item tagged with the initial screen name to mark it, and wires each screen key's item to a
 * ToolbarClickListener. Key and touch handling close the popup on BACK, on MENU once the showing
 * flag is cleared, and on taps outside its bounds.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Set;

final class ToolbarContainer extends FrameLayout {

	/**
	 * Shared with ToolbarClickListener, which uses it to reach the popup window and the navigator.
	 */
	final ToolbarPopup owner;

	public ToolbarContainer(final ToolbarPopup owner, final Context context, final Set keys,
			final String initialScreenKey)
	{
		super(context);
		this.owner = owner;

		View bar = LayoutInflater.from(context).inflate(owner.layoutId, null);
		addView(bar);

		// Tags are lower-case, so the key is lower-cased before the lookup; when no item matches,
		// no click listeners are attached at all.
		View current = bar.findViewWithTag(initialScreenKey.toLowerCase());
		if (current != null) {
			// performClick runs before any listener is set, so this initial click neither
			// navigates nor dismisses the popup.
			current.performClick();

			ToolbarClickListener listener = new ToolbarClickListener(this);
			for (Object screen : keys) {
				// Each key must be an enum constant whose lower-cased name tags a view in the
				// layout.
				bar.findViewWithTag(((Enum) screen).name().toLowerCase()).setOnClickListener(listener);
			}
		}
		else {
			ToolbarPopup.LOG.trace("Cannot find selected toolbar view.");
		}
	}

	@Override
	public final boolean dispatchKeyEvent(final KeyEvent event)
	{
		boolean rv = false;
		// BACK, or MENU when the flag is already cleared, closes the toolbar
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK || (event.getKeyCode() == KeyEvent.KEYCODE_MENU && !owner.showing))
		{
			owner.popupWindow.dismiss();
			rv = true;
		}
		else {
			// set flag back
			owner.showing = false;
			// dispatch key event to parent key event dispatcher
			rv = super.dispatchKeyEvent(event);
		}
		return rv;
	}

	@Override
	public final boolean onTouchEvent(final MotionEvent event)
	{
		boolean rv = true;
		int x = (int) event.getX();
		int y = (int) event.getY();
		// Tap outside of popup window
		if (event.getAction() == MotionEvent.ACTION_DOWN && (x < 0 || x >= getWidth() || y < 0 || y >= getHeight())) {
			owner.popupWindow.dismiss();
		}
		// Tap outside borders
		else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			owner.popupWindow.dismiss();
		}
		else {
			rv = super.onTouchEvent(event);
		}
		return rv;
	}
}
