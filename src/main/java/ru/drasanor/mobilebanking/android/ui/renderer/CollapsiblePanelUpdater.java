/*
 * A Runnable that RequisitesView posts when its panel expands; when run, it asks ViewHelper to lay
 * the panel out again after the current message.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;

final class CollapsiblePanelUpdater implements Runnable {
   private RequisitesView view;

   CollapsiblePanelUpdater(RequisitesView view) {
      this.view = view;
   }

   @Override
   public final void run() {
      ViewHelper.postLayout(view.collapsiblePanel);
   }
}
