/*
 * Builds the detail view for an account-like model. It checks that the model carries the required
 * properties, inflates the account layout and binds labels and values through a ViewBinder chain.
 * It then passes the model's type and id to the requisites panel so the panel can identify the
 * object. loadMetaTypes has to run before createView, because the Amount meta type it stores there
 * is what the Currency label is bound against.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.dynamic.meta.MetaType;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.AccountIconConverter;
import unnamed.BeanPropertyAdapterFactory;
import unnamed.TextTruncateConverter;
import unnamed.ViewBinder;

public class AccountRenderer extends BaseRenderer {
   /**
    * Meta type of the Amount type, filled in by loadMetaTypes; it stays null until then.
    */
   private MetaType metaType;

   @Override
   public View createView(Context context, DynamicModel dynamicModel) {
      checkProperties(context, dynamicModel, "Name", "Number", "Amount.Sum", "Amount.Currency.Name", "OpenDate", "LastOperationDate", "Details");

      View view = LayoutInflater.from(context).inflate(R.layout.account_renderer, null);
      // The Currency label is bound with the Amount meta type and the other labels with this
      // renderer's own meta type. The icon is read from the model's "type" as a bean property of
      // DynamicModel, which is why the adapter factory is switched before that binding.
      new ViewBinder(view)
            .useMetaType(metaType)
            .bindToViewTag("Currency", "CurrencyLabel")
            .useMetaType(getMetaType())
            .bindToViewTag("Number", "NumberLabel")
            .bindToViewTag("Amount", "AmountLabel")
            .bindToViewTag("OpenDate", "OpenDateLabel")
            .bindToViewTag("LastOperationDate", "LastOperationDateLabel")
            .useModel(dynamicModel)
            .bindProperties("Number", "OpenDate", "LastOperationDate", "Amount.Currency.Name", "Amount", "Details")
            .bindProperty("Name").withConverter(new TextTruncateConverter())
            .setPropertyAdapterFactory(new BeanPropertyAdapterFactory(DynamicModel.class))
            .bindToViewTag("type", "Icon").withConverter(new AccountIconConverter())
            .build().useModel(dynamicModel);

      // The layout must hold a RequisitesView tagged "Details", or the cast fails;
      // setObjectIdentity also rejects a null type or id.
      RequisitesView requisitesView = (RequisitesView)view.findViewWithTag("Details");
      requisitesView.setObjectIdentity(dynamicModel.getType(), dynamicModel.getString("id"));

      return view;
   }

   @Override
   public final void loadMetaTypes(RenderContext renderContext, DynamicModel dynamicModel) {
      // The base class loading still runs; only the Amount meta type is added on top of it.
      super.loadMetaTypes(renderContext, dynamicModel);
      this.metaType = renderContext.findMetaType("ru.drasanor.minerva.Amount");
   }
}
