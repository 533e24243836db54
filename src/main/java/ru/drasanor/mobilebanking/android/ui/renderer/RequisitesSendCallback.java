/*
 * Callback for emailing requisites. On completion it dismisses the progress dialog the view
 * opened, whatever the success flag, and on a response it shows a message that the requisites were
 * sent. It relies on the view having set progressDialog before sending.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;

import unnamed.ContextErrorListener;

final class RequisitesSendCallback extends ContextErrorListener {
   private RequisitesView view;

   public RequisitesSendCallback(RequisitesView view, Context context) {
      super(context);
      this.view = view;
   }

   @Override
   public final void onComplete(boolean success) {
      view.progressDialog.dismiss();
   }

   @Override
   public final void onResponse(Object response) {
      DialogUtils.showMessageDialog(view.getContext(), R.string.requisites_message_is_sent);
   }
}
