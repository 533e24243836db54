/*
 * Builds a product list row for a loan contract. Unlike the deposit row, labels resolve through
 * this renderer's meta type, and Number is bound under its own name, not under a separate view
 * tag.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.AccountIconConverter;
import unnamed.BeanPropertyAdapterFactory;
import unnamed.DynamicPropertyAdapterFactory;
import unnamed.ViewBinder;

/**
 * Отображает единичный элемент списка продуктов.
 */
public class LoanContractListRenderer extends BaseRenderer {

    @Override
    public View createView(Context context, DynamicModel model) {
        // The properties listed here are the ones bound below.
        checkProperties(context, model,
                "DisplayName", "Number", "Account.Amount");
        // The inflater comes from the caller's context, so the row picks up that context's theme.
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the root's layout parameters are not applied here.
        final View view = inflater.inflate(R.layout.product_list_row, null);

        // Bindings before the factory switch resolve labels through this renderer's meta type.
        // After setPropertyAdapterFactory, "type" is read through the DynamicModel class itself
        // and converted into an icon. useModel runs on both the builder and the built binder.
        new ViewBinder(view, new DynamicPropertyAdapterFactory(getMetaType()))
                .bindToViewTag("DisplayName", "Name")
                .bindProperty("Number")
                .useModel(model)

                .bindToViewTag("Account.Amount", "Amount")
                .setPropertyAdapterFactory(new BeanPropertyAdapterFactory(DynamicModel.class))
                .bindToViewTag("type", "Icon").withConverter(new AccountIconConverter())

                .build()
                .useModel(model);

        return view;
    }
}
