/*
 * Renders a single account statement row as a detail view. It checks the row's properties,
 * inflates the row layout and binds the date and amount labels and values against the row meta
 * type. Details goes through a truncating converter. The row meta type comes from loadMetaTypes,
 * which must run before createView.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.dynamic.meta.MetaType;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.TextTruncateConverter;
import unnamed.ViewBinder;

public class AccountStatementRowRenderer extends BaseRenderer {
   /**
    * Meta type of AccountStatementRow; it stays null until loadMetaTypes runs.
    */
   private MetaType rowType;

   @Override
   public final View createView(Context context, DynamicModel dynamicModel) {
      checkProperties(context, dynamicModel, "Details", "TransactionDate", "ProcessedDate", "TransactionAmount");

      View view = LayoutInflater.from(context).inflate(R.layout.account_statement_row_renderer, null);
      new ViewBinder(view)
            .useMetaType(rowType)
            .bindToViewTag("ProcessedDate", "ProcessedDateLabel")
            .bindToViewTag("TransactionAmount", "TransactionAmountLabel")
            .bindToViewTag("TransactionDate", "TransactionDateLabel")
            .useMetaTypeFactory(rowType)
            .bindProperties("TransactionDate", "ProcessedDate", "TransactionAmount")
            .bindProperty("Details").withConverter(new TextTruncateConverter())
            .build().useModel(dynamicModel);
      return view;
   }

   @Override
   public final void loadMetaTypes(RenderContext renderContext, DynamicModel dynamicModel) {
      this.rowType = renderContext.findMetaType("ru.drasanor.minerva.AccountStatementRow");
   }
}
