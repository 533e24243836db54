/*
 * Builds the detail view of one card statement row, with labels from the CardStatementRow meta
 * type, which loadMetaTypes must fill before createView runs. Values are bound through the same
 * meta type, and Details is shortened by a TextTruncateConverter. The hold state decides which of
 * two rows is shown.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ModelUtils;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.dynamic.meta.MetaType;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.TextTruncateConverter;
import unnamed.ViewBinder;

public class CardStatementRowRenderer extends BaseRenderer {

    /**
     * Null until loadMetaTypes runs.
     */
    private MetaType rowType;

    @Override
    public final View createView(Context context, DynamicModel model) {
        // All bound properties are checked first, including ProcessedDate, which is bound even
        // when its row ends up hidden.
        checkProperties(context, model, "Details", "TransactionAmount", "TransactionAmountInAccountCurr", "FeeAmount", "CardNumber", "ProcessedDate", "TransactionDate");

        View view = LayoutInflater.from(context).inflate(R.layout.card_statement_row_renderer, null);

        new ViewBinder(view)
                .useMetaType(rowType)
                .bindToViewTag("CardNumber", "CardNumberLabel")
                .bindToViewTag("ProcessedDate", "ProcessedDateLabel")
                .bindToViewTag("TransactionDate", "TransactionDateLabel")
                .bindToViewTag("TransactionAmount", "TransactionAmountLabel")
                .bindToViewTag("FeeAmount", "FeeAmountLabel")
                .bindToViewTag("TransactionAmountInAccountCurr", "TransactionAmountInAccountCurrLabel")
                .useMetaTypeFactory(rowType)
                .bindProperties("CardNumber", "ProcessedDate", "TransactionDate", "TransactionAmount", "TransactionAmountInAccountCurr", "FeeAmount")

                .bindProperty("Details").withConverter(new TextTruncateConverter())
                .build()
                .useModel(model);

        // The hold message and the processed date row are mutually exclusive: a held row shows the
        // message and hides the date row, and any other row does the reverse.
        ViewHelper.setVisible(ModelUtils.isOnHold(model), view.findViewById(R.id.inHoldMessage));
        ViewHelper.setVisible(!ModelUtils.isOnHold(model), view.findViewById(R.id.processDateRow));
        return view;
    }

    @Override
    public final void loadMetaTypes(RenderContext renderContext, DynamicModel source) {
        rowType = renderContext.findMetaType("ru.drasanor.minerva.CardStatementRow");
    }
}
