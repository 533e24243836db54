/*
 * Runnable that hides the controls of the given ManualViewPager when run.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

final class PagerUpdater implements Runnable {
	private ManualViewPager pager;

	PagerUpdater(ManualViewPager pager) {
		this.pager = pager;
	}
	@Override
	public final void run() {
		pager.setControlsVisible(false);
	}
}
