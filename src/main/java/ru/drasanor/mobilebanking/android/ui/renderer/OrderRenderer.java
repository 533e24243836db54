/*
 * Renders an order. It checks that the order has its status, dates, code, description, sum, id and
 * executable flag, then inflates the order layout and binds labels and values against the
 * renderer's meta type. The operation code and description are joined into one static text, and
 * the sum goes through a decimal converter. A repeat button is wired up only for orders that can
 * be executed.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ModelUtils;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.DecimalNumberConverter;
import unnamed.DynamicPropertyAdapterFactory;
import unnamed.TextTruncateConverter;
import unnamed.ViewBinder;

public class OrderRenderer extends BaseRenderer {
   @Override
   public final View createView(Context context, DynamicModel dynamicModel) {
      checkProperties(context, dynamicModel, "StatusName", "CompletionDate", "CreationDate", "OperationCode", "Description", "Sum", "OrderId", "CanBeExecuted");
      View view = LayoutInflater.from(context).inflate(R.layout.order_renderer, null);
      new ViewBinder(view, new DynamicPropertyAdapterFactory(getMetaType()))
            .useMetaType(getMetaType())
            .bindToViewTag("Sum", "SumLabel")
            .bindToViewTag("OrderId", "OrderIdLabel")
            .bindToViewTag("StatusName", "StatusNameLabel")
            .bindToViewTag("CompletionDate", "CompletionDateLabel")
            .bindToViewTag("CreationDate", "CreationDateLabel")
            .useMetaTypeFactory(getMetaType())
            .bindProperties("StatusName", "CompletionDate", "CreationDate", "OrderId")
            .bindStaticValueToViewTag((Object) ModelUtils.formatWithModel(dynamicModel, "%s - %s", "OperationCode", "Description"), "CodeAndDescription").withConverter(new TextTruncateConverter())
            .bindProperty("Sum").withConverter(new DecimalNumberConverter())
            .build().useModel(dynamicModel);

      Boolean canBeExecuted = (Boolean) dynamicModel.getValue("CanBeExecuted");
      // A null CanBeExecuted counts as false; only a true value makes the button visible and
      // attaches the click listener.
      if (canBeExecuted != null && canBeExecuted) {
         View repeateOperationButton = view.findViewById(R.id.repeateOperationButton);
         ViewHelper.setVisible(true, repeateOperationButton);
         repeateOperationButton.setOnClickListener(new RepeatOperationClickListener(context, dynamicModel));
      }

      return view;
   }
}
