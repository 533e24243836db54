package ru.drasanor.mobilebanking.android.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationController;

import unnamed.Logger;
import unnamed.Loggers;

/**
 * Popup toolbar for navigating between screens.
 *
 */
public class ToolbarPopup {

	/**
	 * Shared with ToolbarContainer and DismissRunnable, which log through this logger.
	 */
	static final Logger LOG = Loggers.getLogger(ToolbarPopup.class);

	/**
	 * Id of toolbar layout resource.
	 */
	int layoutId;

	/**
	 * Instance of {@code PopupWindow}.
	 */
	PopupWindow popupWindow;

	/**
	 * Flag indicates whether it was showed or not.
	 */
	boolean showing = false;
	/**
	 * Supplies the screen keys and root screen name for each new ToolbarContainer.
	 */
	NavigationController navigator;

	/**
	 * Creates new instance of {@code ToolbarPopup}.
	 *
	 * @param navigator - navigation controller used by the toolbar.
	 * @param layoutId - id of layout resource.
	 */
	public ToolbarPopup(final NavigationController navigator, final int layoutId)
	{
		this.layoutId = layoutId;
		this.navigator = navigator;
	}

	/**
	 * Shows toolbar on proper location. Uses provided layout and setting view's
	 * layoutParams.
	 *
	 * @param activity - {@code Activity} to show toolbar on.
	 */
	public final void show(final Activity activity)
	{
		// The 5000 ms auto-dismiss is posted only when a popup was actually created. A zero
		// layoutId posts nothing.
		if (tryShow(activity)) {
			// dismiss popup delay if it was not dismissed by user
			popupWindow.getContentView().postDelayed(new DismissRunnable(this), 5000);
		}
	}

	/**
	 * Creates and shows the popup; returns false when no layout is set.
	 */
	public final boolean tryShow(Activity activity)
	{
		// A layoutId of 0 means no layout. Nothing is created, and popupWindow keeps its earlier
		// value.
		if (layoutId != 0) {
			ToolbarContainer container = new ToolbarContainer(this, activity, navigator.getScreenKeys(),
					navigator.getRootScreenName());

			// A new PopupWindow is built on every call and replaces the one referenced by
			// popupWindow.
			popupWindow = new PopupWindow(activity);
			popupWindow.setAnimationStyle(R.style.toolbarAnimation);
			popupWindow.setContentView(container);

			// ToolbarContainer handles outside taps and key presses itself and dismisses the
			// popup.
			popupWindow.setBackgroundDrawable(null);
			popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			popupWindow.setTouchable(true);
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);

			// set flag
			showing = true;
			// Gravity.BOTTOM with zero offsets pins the bar to the bottom edge.
			popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
			return true;
		}
		return false;
	}
}
