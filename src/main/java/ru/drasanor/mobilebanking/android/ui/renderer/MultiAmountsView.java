/*
 * Vertical layout that shows one AmountView per amount model; each call to setAmounts rebuilds
 * every child from scratch.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

public class MultiAmountsView extends LinearLayout {
   private DynamicModel[] amounts;

   public MultiAmountsView(Context context) {
      super(context);
      setOrientation(LinearLayout.VERTICAL);
   }

   public MultiAmountsView(Context context, AttributeSet attrs) {
      super(context, attrs);
      setOrientation(LinearLayout.VERTICAL);
   }

   public final DynamicModel[] getAmounts() {
      return amounts;
   }

   public void setAmounts(DynamicModel[] values) {
      amounts = values;
      // Old children are removed first, so passing null or an empty array leaves the view empty
      // while that value is still stored.
      removeAllViews();
      if (values != null) {
         for (DynamicModel value : values) {
            AmountView amountView = new AmountView(getContext());
            amountView.setValue(value);
            addView(amountView);
         }
      }
   }
}
