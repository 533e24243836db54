/*
 * When run, dismisses the owning ToolbarPopup's window; an IllegalArgumentException from the
 * dismiss is logged, not thrown.
 */
package ru.drasanor.mobilebanking.android.ui;

final class DismissRunnable implements Runnable {

	private ToolbarPopup popup;

	DismissRunnable(ToolbarPopup popup)
	{
		this.popup = popup;
	}

	@Override
	public final void run()
	{
		try {
			popup.popupWindow.dismiss();
		}
		catch (IllegalArgumentException e) {
			ToolbarPopup.LOG.error("The toolbar already dissmissed", e);
		}
	}
}
