/*
 * Builds a product list row for a card, showing its number and name, a brand icon, and the allowed
 * balance in the base currency. Base cards with children get a different brand converter and a
 * header background. Non-base cards have their icon drawn at three quarters of its size.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ModelUtils;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.Converter;
import unnamed.DynamicPropertyAdapterFactory;
import unnamed.ViewBinder;
import unnamed.BaseCardBrandDrawableConverter;
import unnamed.CardBrandIconConverter;

public class ProductCardRenderer extends BaseRenderer {
    @Override
    public final View createView(Context context, DynamicModel model) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_list_row, null);
        checkProperties(context, model, "IsBaseCard", "BrandName", "Name", "Number", "Balance.AllowedSum", "BaseCurrency");
        boolean isBaseCard = readFlag(model, "IsBaseCard");
        // HasChildren is not among the checked properties; readFlag treats a null value as false.
        boolean hasChildren = readFlag(model, "HasChildren");

        // For example, IsBaseCard true with HasChildren true selects
        // BaseCardBrandDrawableConverter, and every other combination uses CardBrandIconConverter.
        Converter converter = (isBaseCard && hasChildren) ? new BaseCardBrandDrawableConverter() : new CardBrandIconConverter();

        new ViewBinder(view, new DynamicPropertyAdapterFactory(getMetaType()))
                .bindProperties(new String[]{"Number", "Name"})
                .bindToViewTag("BrandName", "Icon")
                .withConverter(converter)
                .bindStaticValueToViewTag(ModelUtils.createAmount(model, "Balance.AllowedSum", "BaseCurrency"), "Amount")
                .build()
                .useModel(model);

        if (!isBaseCard) {
            ImageView icon = (ImageView) view.findViewWithTag("Icon");
            // The pivot is half of the scaled size, not of the full drawable. A 64 by 64 icon
            // gives imax and jmax of 48 and a pivot at (24, 24), and the matrix then scales by
            // 0.75 around that point.
            int imax = (int) (icon.getDrawable().getIntrinsicWidth()*0.75f);
            int jmax = (int) (icon.getDrawable().getIntrinsicHeight()*0.75f);
            Matrix matrix = new Matrix();
            matrix.setScale(0.75f, 0.75f, (int)(imax/2f), (int)(jmax/2f));
            icon.setImageMatrix(matrix);
            icon.setScaleType(ImageView.ScaleType.MATRIX);
        } else {
            if (hasChildren) {
                view.setBackgroundResource(R.drawable.base_card_header);
            }
        }

        return view;
    }

    /**
     * A null value reads as false. Any other value is cast to Boolean and unboxed, so a value of
     * another type throws ClassCastException.
     */
    private static boolean readFlag(DynamicModel model, String property) {
        Object value = model.getValue(property);
        return value != null && (boolean) value;
    }
}
