/*
 * Picks a renderer class by model type name and instantiates it by reflection. A static table maps
 * type names to renderer classes, and list-mode lookups append ".list" to the name. Any name
 * missing from the table falls back to DynamicModelRenderer. Each call makes a new instance, and
 * renderers keep meta types in fields, so instances are not shared between views.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import java.util.HashMap;
import java.util.Map;

import unnamed.QueryHelper;
import unnamed.ReflectionUtils2;

public final class RendererFactory {
   /**
    * Raw map from type name to renderer class, filled once in the static block and only read
    * afterwards.
    */
   private static final Map RENDERER_TYPES;

   static {
      RENDERER_TYPES = new HashMap();
      RENDERER_TYPES.put("ru.drasanor.minerva.Amount", AmountRenderer.class);
      // Several types share one renderer class. For example, Investment and Metal accounts both
      // use AccountRenderer, while Master and Settlement accounts use DefaultAccountRenderer,
      // which adds the default flag.
      RENDERER_TYPES.put("ru.drasanor.minerva.InvestmentAccount", AccountRenderer.class);
      RENDERER_TYPES.put("ru.drasanor.minerva.MetalAccount", AccountRenderer.class);
      RENDERER_TYPES.put("ru.drasanor.minerva.MasterAccount", DefaultAccountRenderer.class);
      RENDERER_TYPES.put("ru.drasanor.minerva.SettlementAccount", DefaultAccountRenderer.class);
      RENDERER_TYPES.put("ru.drasanor.minerva.DebitCard", DebitCardRenderer.class);
      RENDERER_TYPES.put("ru.drasanor.minerva.MultiCurrencyDebitCard", MultiCurrencyDebitCardRenderer.class);
      RENDERER_TYPES.put("ru.drasanor.minerva.DepositContract", DepositContractRenderer.class);
      RENDERER_TYPES.put("ru.drasanor.minerva.LoanContract", LoanContractRenderer.class);
      RENDERER_TYPES.put("ru.drasanor.minerva.CreditCard", CreditCardRenderer.class);
      RENDERER_TYPES.put("ru.drasanor.minerva.ActionResponse", CompositeRenderer.class);
      RENDERER_TYPES.put("ru.drasanor.minerva.AccountStatement", AccountStatementRenderer.class);
      RENDERER_TYPES.put("ru.drasanor.minerva.CardStatement", CardStatementRenderer.class);
      RENDERER_TYPES.put("ru.drasanor.minerva.CardStatementRow", CardStatementRowRenderer.class);
      RENDERER_TYPES.put("ru.drasanor.minerva.AccountStatementRow", AccountStatementRowRenderer.class);
      RENDERER_TYPES.put("ru.drasanor.minerva.AcquittanceSchedule", AcquittanceListRenderer.class);
      RENDERER_TYPES.put("ru.drasanor.minerva.Acquittance", AcquittanceRenderer.class);
      RENDERER_TYPES.put("ru.drasanor.minerva.Order", OrderRenderer.class);
      // List-mode entries: each key is the type name plus ".list", matching the name built in
      // create.
      RENDERER_TYPES.put("ru.drasanor.minerva.DebitCard.list", ProductCardRenderer.class);
      RENDERER_TYPES.put("ru.drasanor.minerva.MultiCurrencyDebitCard.list", ProductCardRenderer.class);
      RENDERER_TYPES.put("ru.drasanor.minerva.MasterAccount.list", TypedProductRowRenderer.class);
      RENDERER_TYPES.put("ru.drasanor.minerva.SettlementAccount.list", SettlementAccountListRenderer.class);
      RENDERER_TYPES.put("ru.drasanor.minerva.InvestmentAccount.list", TypedProductRowRenderer.class);
      RENDERER_TYPES.put("ru.drasanor.minerva.MetalAccount.list", TypedProductRowRenderer.class);
      RENDERER_TYPES.put("ru.drasanor.minerva.CreditCard.list", ProductCardRenderer.class);
      RENDERER_TYPES.put("ru.drasanor.minerva.LoanContract.list", LoanContractListRenderer.class);
      RENDERER_TYPES.put("ru.drasanor.minerva.DepositContract.list", DepositContractListRenderer.class);
   }

   public static BaseRenderer create(String typeName) {
      // Same as create(typeName, false), which gives the detail renderer for the type.
      return create(typeName, false);
   }

   public static BaseRenderer create(String typeName, boolean asList) {
      // A null type name is rejected before any lookup.
      QueryHelper.checkNotNull(typeName, "Can't create renderer for null type", new Object[0]);

      // list renderers are registered under the type name with a ".list" suffix
      String name = (asList ? typeName + ".list" : typeName);
      // Example: "ru.drasanor.minerva.CreditCard" with asList true looks up
      // "ru.drasanor.minerva.CreditCard.list" and gets ProductCardRenderer.
      // "ru.drasanor.minerva.Acquittance" with asList true has no list entry and falls back to
      // DynamicModelRenderer.
      Class type = (Class)RENDERER_TYPES.get(name);
      return (BaseRenderer)ReflectionUtils2.newInstance(type != null ? type : DynamicModelRenderer.class);
   }
}
