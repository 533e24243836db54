/*
 * Handles a tap on a toolbar item. It closes the popup first, then navigates to the screen named
 * by the tapped view's tag, passing true when that tag equals Screen.MAIN ignoring case.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.view.View;

import ru.drasanor.mobilebanking.android.Screen;

final class ToolbarClickListener implements View.OnClickListener {

	private ToolbarContainer container;

	ToolbarClickListener(ToolbarContainer container)
	{
		this.container = container;
	}

	@Override
	public final void onClick(View view)
	{
		container.owner.popupWindow.dismiss();

		// Tags hold lower-cased screen names, hence the case-insensitive comparison with MAIN.
		String key = view.getTag().toString();
		boolean main = Screen.MAIN.toString().equalsIgnoreCase(key);
		container.owner.navigator.navigateToScreen(key, main);
	}
}
