/*
 * Renders one product row in a list. It checks the number, name and amount properties, inflates
 * the product row layout and binds them against the renderer's meta type. The icon is set from the
 * model's type.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.BeanPropertyAdapterFactory;
import unnamed.DynamicPropertyAdapterFactory;
import unnamed.ViewBinder;
import unnamed.AccountIconConverter;

public class TypedProductRowRenderer extends BaseRenderer {
   @Override
   public final View createView(Context context, DynamicModel dynamicModel) {
      checkProperties(context, dynamicModel, "Number", "Name", "Amount.Sum", "Amount.Currency");

      View view = LayoutInflater.from(context).inflate(R.layout.product_list_row, null);
      new ViewBinder(view, new DynamicPropertyAdapterFactory(getMetaType()))
            .bindProperties("Number", "Name", "Amount")
            .setPropertyAdapterFactory(new BeanPropertyAdapterFactory(DynamicModel.class))
            .bindToViewTag("type", "Icon").withConverter(new AccountIconConverter())
            .build().useModel(dynamicModel);
      return view;
   }
}
