/*
 * Builds a card statement as a single ListView. It holds a header with turnover and balance
 * totals, an optional second header for a multi-currency card, and the statement rows below.
 * loadMetaTypes must run first to fill the meta types. createView validates the model, adds the
 * headers before setting the adapter, binds the header values through one ViewBinder, and then
 * gives the sorted rows to both the adapter and the click listener.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import java.util.List;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ModelUtils;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.dynamic.meta.MetaType;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.MetaPropertyAdapterFactory;
import unnamed.ViewBinder;

public class CardStatementRenderer extends BaseRenderer {

    private static final String MCC_PATH = "MultiCurrencyCard";
    private MetaType statementType;
    private MetaType multiCurrencyType;
    /**
     * Package-private so that CardStatementRowAdapter can read it through its renderer reference
     * when it binds rows.
     */
    MetaType rowType;

    @Override
    public final void loadMetaTypes(RenderContext renderContext, DynamicModel source) {
        rowType = renderContext.findMetaType("ru.drasanor.minerva.CardStatementRow");
        statementType = renderContext.findMetaType("ru.drasanor.minerva.CardStatement");

        // The multi-currency meta type is looked up by the nested object's own type name. When the
        // source has no such object, the field keeps its previous value, which is null on a new
        // renderer.
        DynamicModel mcc = (DynamicModel) source.getValue(MCC_PATH);
        if (mcc != null) {
            multiCurrencyType = renderContext.findMetaType(mcc.getType());
        }
    }

    @Override
    public final View createView(Context context, DynamicModel model) {
        checkProperties(context, model, "TurnPlus", "IncomingBalance", "TurnMinus", "OutgoingBalance", "BeginDate", "EndDate", "Rows");
        // The multi-currency fields are required only when the card object is present and
        // non-null.
        if (hasMultiCurrencyCard(model)) {
            checkProperties(context, model, "MultiCurrencyCard.TurnPlus",
                    "MultiCurrencyCard.IncomingBalance", "MultiCurrencyCard.TurnMinus", "MultiCurrencyCard.OutgoingBalance", "MultiCurrencyCard.TurnFee");
        }
        Object[] rows = (Object[]) model.getValue("Rows");
        for (Object rowObject : rows) {
            DynamicModel row = (DynamicModel) rowObject;
            checkProperties(context, row, "CardNumber", "Details", "TransactionAmount", "TransactionDate");
        }

        ListView listView = (ListView) LayoutInflater.from(context).inflate(R.layout.simple_list, null);

        View header = LayoutInflater.from(context).inflate(R.layout.card_statement_header, null);
        // Passing false makes the header non-selectable, so taps on it are not delivered as row
        // clicks.
        listView.addHeaderView(header, null, false);
        // The hold balance row is shown only when the property exists and has a value.
        ViewHelper.setVisible(model.hasProperty("HoldBalance") && model.getValue("HoldBalance") != null,
                header.findViewById(R.id.holdBalanceRow));
        if (hasMultiCurrencyCard(model)) {
            listView.addHeaderView(LayoutInflater.from(context).inflate(R.layout.multi_currency_card_header, null), null, false);
        }
        // The adapter is set after the headers are added. With headers present, ListView wraps it
        // in a HeaderViewListAdapter, which is why it is unwrapped further down.
        listView.setAdapter(new CardStatementRowAdapter(this, context));

        // The binder works over the whole ListView, so it reaches the tagged views inside the
        // header layouts added above.
        ViewBinder viewBinder = new ViewBinder(listView)
                .useMetaType(statementType)
                .bindToViewTag("TurnPlus", "TurnPlusLabel")
                .bindToViewTag("IncomingBalance", "IncomingBalanceLabel")
                .bindToViewTag("TurnMinus", "TurnMinusLabel")
                .bindToViewTag("OutgoingBalance", "OutgoingBalanceLabel")
                .bindToViewTag("HoldBalance", "HoldBalanceLabel")
                .useMetaTypeFactory(statementType)
                .bindProperties("TurnPlus", "IncomingBalance", "TurnMinus", "OutgoingBalance", "HoldBalance");

        // Only when the card is present are its label and its five values bound, and each value
        // passes through a SortedModelArrayMapper before display.
        if (hasMultiCurrencyCard(model)) {
            viewBinder.setPropertyAdapterFactory(new MetaPropertyAdapterFactory(statementType))
                    .bindToViewTag(MCC_PATH, "MultiCurrencyCardLabel")
                    .useMetaType(multiCurrencyType)
                    .bindToViewTag("TurnPlus", "MultiCurrencyCard.TurnPlusLabel")
                    .bindToViewTag("IncomingBalance", "MultiCurrencyCard.IncomingBalanceLabel")
                    .bindToViewTag("TurnMinus", "MultiCurrencyCard.TurnMinusLabel")
                    .bindToViewTag("OutgoingBalance", "MultiCurrencyCard.OutgoingBalanceLabel")
                    .bindToViewTag("TurnFee", "MultiCurrencyCard.TurnFeeLabel")
                    .useModel(model)
                    .bindProperty("MultiCurrencyCard.TurnPlus").withConverter(new SortedModelArrayMapper())
                    .bindProperty("MultiCurrencyCard.IncomingBalance").withConverter(new SortedModelArrayMapper())
                    .bindProperty("MultiCurrencyCard.TurnMinus").withConverter(new SortedModelArrayMapper())
                    .bindProperty("MultiCurrencyCard.OutgoingBalance").withConverter(new SortedModelArrayMapper())
                    .bindProperty("MultiCurrencyCard.TurnFee").withConverter(new SortedModelArrayMapper());
        }
        viewBinder.build().useModel(model);

        List<DynamicModel> rowList = ModelUtils.toModelList((Object[]) model.getValue("Rows"));

        // Rows are sorted by TransactionDate with the flag false, the opposite of the flag the
        // acquittance list uses for its Date sort.
        ModelUtils.sortByProperty(rowList, "TransactionDate", false);

        CardStatementRowAdapter adapter = (CardStatementRowAdapter) ((HeaderViewListAdapter) listView
                .getAdapter()).getWrappedAdapter();
        adapter.setItems(rowList);

        // The listener receives the rowList that was just given to the adapter, and it looks up
        // tapped rows in that list.
        listView.setOnItemClickListener(new CardStatementItemClickListener(this, listView.getContext(), rowList));

        ViewHelper.refreshListView(listView);
        return listView;
    }

    /**
     * Both conditions must hold: the model declares MultiCurrencyCard and its value is non-null. A
     * declared but null card counts as absent.
     */
    private static boolean hasMultiCurrencyCard(DynamicModel model) {
        return model.hasProperty(MCC_PATH) && model.getValue(MCC_PATH) != null;
    }
}
