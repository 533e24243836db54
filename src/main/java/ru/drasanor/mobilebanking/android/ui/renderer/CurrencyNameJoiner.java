/*
 * Converter that turns an array of models into one string of each element's "Currency.Name" joined
 * with ", ". A null input gives an empty string. Any element that is not a DynamicModel makes the
 * cast throw.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.Converter;

final class CurrencyNameJoiner implements Converter {

    @Override
    public Object convert(Object input) {
        final Object[] currencies = (Object[]) input;
        final List<String> names = new ArrayList<String>();
        if (currencies != null) {
            for (Object currency : currencies) {
                names.add(((DynamicModel) currency).getString("Currency.Name"));
            }
        }
        return TextUtils.join(", ", names);
    }
}
