/*
 * Click handler that opens ExecuteOperationActivity with the stored model so the operation can be
 * run again. The context must be an Activity because onClick casts it; any other context makes the
 * cast fail.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import ru.drasanor.mobilebanking.android.ui.operation.ExecuteOperationActivity;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

final class RepeatOperationClickListener implements View.OnClickListener {
   private Context context;
   private DynamicModel model;

   RepeatOperationClickListener(Context context, DynamicModel model) {
      this.context = context;
      this.model = model;
   }

   @Override
   public final void onClick(View view) {
      ExecuteOperationActivity.startWithModel((Activity)context, model);
   }
}
