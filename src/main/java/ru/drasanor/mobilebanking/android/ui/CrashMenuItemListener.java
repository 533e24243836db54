/*
 * Selecting the menu item always throws a RuntimeException with a fixed message, and the activity
 * passed to the constructor is not kept.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.view.MenuItem;

final class CrashMenuItemListener implements MenuItem.OnMenuItemClickListener {
  CrashMenuItemListener(MainActivity activity) {
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    throw new RuntimeException("Custom exception");
  }
}
