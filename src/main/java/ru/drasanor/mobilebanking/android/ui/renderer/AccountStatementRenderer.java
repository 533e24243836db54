/*
 * Renders an account statement as a list: a header with the statement totals bound from the
 * statement meta type, followed by one entry per statement row shown through StatementRowAdapter.
 * Rows are checked, turned into a list and sorted by ProcessedDate. That same list goes to both
 * the adapter and the click listener, so both work on one ordering. loadMetaTypes must run first,
 * because the adapter reads rowType whenever it binds a row.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import java.util.List;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ModelUtils;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.dynamic.meta.MetaType;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.ViewBinder;

public class AccountStatementRenderer extends BaseRenderer {
   /**
    * Package-visible so StatementRowAdapter can bind row properties against it.
    */
   MetaType rowType;
   private MetaType statementType;

   @Override
   public final View createView(Context context, DynamicModel dynamicModel) {
      checkProperties(context, dynamicModel, "TurnPlus", "TurnPlus", "IncomingBalance", "TurnMinus", "OutgoingBalance", "BeginDate", "EndDate", "Rows");

      // Each element of Rows is cast to DynamicModel; a null Rows array would fail in the loop
      // below.
      Object[] rows = (Object[]) dynamicModel.getValue("Rows");
      for (Object row : rows) {
         checkProperties(context, (DynamicModel) row, "Details", "TransactionDate", "TransactionAmount");
      }

      ListView listView = (ListView)LayoutInflater.from(context).inflate(R.layout.simple_list, null);

      // The header is added before setAdapter, as older platform versions require, and is marked
      // not selectable so taps on it are not item clicks.
      listView.addHeaderView((ViewGroup)LayoutInflater.from(context).inflate(R.layout.account_statement_header, null), null, false);

      listView.setAdapter(new StatementRowAdapter(this, context));
      new ViewBinder(listView)
            .useMetaType(statementType)
            .bindToViewTag("TurnPlus", "TurnPlusLabel").bindToViewTag("IncomingBalance", "IncomingBalanceLabel")
            .bindToViewTag("TurnMinus", "TurnMinusLabel").bindToViewTag("OutgoingBalance", "OutgoingBalanceLabel")
            .useMetaTypeFactory(statementType)
            .bindProperties("TurnPlus", "IncomingBalance", "TurnMinus", "OutgoingBalance")
            .build().useModel(dynamicModel);

      List items = ModelUtils.toModelList((Object[]) dynamicModel.getValue("Rows"));
      ModelUtils.sortByProperty(items, "ProcessedDate", false);
      ((StatementRowAdapter)((HeaderViewListAdapter)listView.getAdapter()).getWrappedAdapter()).setItems(items);

      // The listener gets the same sorted list the adapter shows, so indexes it looks up match the
      // displayed order.
      listView.setOnItemClickListener(new StatementRowClickListener(this, listView.getContext(), items));
      ViewHelper.refreshListView(listView);

      return listView;
   }

   @Override
   public final void loadMetaTypes(RenderContext renderContext, DynamicModel dynamicModel) {
      this.rowType = renderContext.findMetaType("ru.drasanor.minerva.AccountStatementRow");
      this.statementType = renderContext.findMetaType("ru.drasanor.minerva.AccountStatement");
   }
}
