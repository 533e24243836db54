/*
 * Binds one card statement row per list position for CardStatementRenderer, using the row meta
 * type read from the renderer. Rows on hold are marked with an icon and orange text.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ModelUtils;
import ru.drasanor.mobilebanking.android.ui.support.PagedListAdapter;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.DynamicPropertyAdapterFactory;
import unnamed.ViewBinder;

final class CardStatementRowAdapter extends PagedListAdapter {

    private Context context;
    private CardStatementRenderer renderer;

    public CardStatementRowAdapter(CardStatementRenderer renderer, Context context) {
        super(context);
        this.renderer = renderer;
        this.context = context;
    }

    @Override
    public final View bindView(int position, View convertView) {
        View view = ViewHelper.inflateIfNull(context, convertView, R.layout.card_statement_row_list_item);
        // Text is reset to black on every bind because convertView may be a recycled row that was
        // turned orange for a held item. Without this reset, a normal row could keep the hold
        // colour.
        ViewHelper.setTextColorRecursive(view, Color.BLACK);
        DynamicModel row = (DynamicModel) getItemAt(position);
        new ViewBinder(view, new DynamicPropertyAdapterFactory(renderer.rowType))
                .bindProperties("Details", "CardNumber", "TransactionDate", "TransactionAmount")
                .build()
                .useModel(row);
        // The hold icon and the orange colour follow the same isOnHold check, so a held row gets
        // both and any other row gets neither.
        ViewHelper.setVisible(ModelUtils.isOnHold(row), view.findViewById(R.id.inHoldImage));
        if (ModelUtils.isOnHold(row)) {
            ViewHelper.setTextColorRecursive(view, context.getResources().getColor(R.color.orange));
        }
        return view;
    }

}
