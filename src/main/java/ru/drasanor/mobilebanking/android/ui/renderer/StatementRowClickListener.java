/*
 * Opens the details screen for a tapped statement row, passing the whole row list and the tapped
 * row's index, so the details screen receives the rows in display order.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import ru.drasanor.mobilebanking.android.ui.UserObjectDetailsActivity;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

final class StatementRowClickListener implements AdapterView.OnItemClickListener {
   private final Context context;
   private final List rows;

   StatementRowClickListener(AccountStatementRenderer renderer, Context context, List rows) {
      this.context = context;
      this.rows = rows;
   }

   @Override
   public final void onItemClick(AdapterView adapterView, View view, int i, long l) {
      // Position i counts the header row, so the item is taken from the list's own adapter rather
      // than from rows by position; indexOf then maps it back to its place in the sorted list.
      int index = rows.indexOf((DynamicModel) adapterView.getAdapter().getItem(i));
      UserObjectDetailsActivity.start(context, rows, index, true, false);
   }
}
