/*
 * Extends the account view with the IsDefault flag: once the base view is built, it shows the
 * IsDefault container and binds the flag as yes/no text. The IsDefault check runs after the base
 * createView, so the base property checks happen first.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;
import android.view.View;

import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.BooleanToYesNoConverter;
import unnamed.ViewBinder;

public class DefaultAccountRenderer extends AccountRenderer {
   @Override
   public final View createView(Context context, DynamicModel dynamicModel) {
      View view = super.createView(context, dynamicModel);
      checkProperties(context, dynamicModel, "IsDefault");
      // The container is looked up by tag in the view returned by the base renderer, so the
      // account layout must contain it.
      view.findViewWithTag("IsDefaultContainer").setVisibility(View.VISIBLE);
      new ViewBinder(view).useMetaType(getMetaType())
            .bindToViewTag("IsDefault", "IsDefaultLabel")
            .useMetaTypeFactory(getMetaType())
            .bindProperty("IsDefault").withConverter(new BooleanToYesNoConverter(context))
            .build().useModel(dynamicModel);
      return view;
   }
}
