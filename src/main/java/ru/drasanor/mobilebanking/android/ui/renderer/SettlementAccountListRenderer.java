/*
 * Builds a product list row for a settlement account. Number, Name and Amount are bound under
 * their own names, and IsDefault is turned into the Icon view through StarredIconMapper.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.DynamicPropertyAdapterFactory;
import unnamed.ViewBinder;

/**
 * List row for an account that can be the default; IsDefault picks the row icon.
 */
public class SettlementAccountListRenderer extends BaseRenderer {
   @Override
   public final View createView(Context context, DynamicModel dynamicModel) {
      // Amount is bound as a whole, but its Sum and Currency parts must both be present.
      checkProperties(context, dynamicModel, "Number", "Name", "Amount.Sum", "Amount.Currency", "IsDefault");

      // Inflated without a parent, as in the other product row renderers.
      View view = LayoutInflater.from(context).inflate(R.layout.product_list_row, null);
      // Labels resolve through this renderer's meta type, not through the model.
      new ViewBinder(view, new DynamicPropertyAdapterFactory(getMetaType()))
            .bindProperties("Number", "Name", "Amount")
            .bindToViewTag("IsDefault", "Icon").withConverter(new StarredIconMapper())
            .build().useModel(dynamicModel);
      return view;
   }
}
