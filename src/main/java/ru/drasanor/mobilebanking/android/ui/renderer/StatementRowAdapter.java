/*
 * List adapter for statement rows. It reuses the supplied view or inflates the list item layout
 * when none is given. It then binds the row's Details, ProcessedDate and TransactionAmount against
 * the renderer's rowType. rowType is read at bind time, so the renderer's loadMetaTypes must run
 * before rows appear.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;
import android.view.View;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.PagedListAdapter;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.DynamicPropertyAdapterFactory;
import unnamed.ViewBinder;

final class StatementRowAdapter extends PagedListAdapter {
   private AccountStatementRenderer renderer;
   private Context context;

   public StatementRowAdapter(AccountStatementRenderer renderer, Context context) {
      super(context);
      this.renderer = renderer;
      this.context = context;
   }

   @Override
   public final View bindView(int i, View view) {
      view = ViewHelper.inflateIfNull(context, view, R.layout.account_statement_row_list_item);
      // Items are the ones AccountStatementRenderer sets, already sorted by ProcessedDate.
      DynamicModel model = (DynamicModel) getItemAt(i);
      new ViewBinder(view, new DynamicPropertyAdapterFactory(renderer.rowType))
            .bindProperties("Details", "ProcessedDate", "TransactionAmount")
            .build().useModel(model);
      return view;
   }
}
