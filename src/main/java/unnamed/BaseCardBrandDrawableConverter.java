package unnamed;

import java.util.Map;

import ru.drasanor.mobilebanking.android.R;

/**
 * Converter to convert card brand string value into card brand corresponding drawable resource id.
 */
public final class BaseCardBrandDrawableConverter implements Converter {
    private static final Map brandToDrawable = new BaseCardBrandDrawableMap();

    @Override
    public Object convert(Object source) {
        String brand = (String) source;
        // The brand is upper-cased before lookup. A null brand throws NullPointerException, and
        // unknown brands fall back to the default drawable.
        Integer brandDrawableId = (Integer) brandToDrawable.get(brand.toUpperCase());
        return brandDrawableId != null
                ? brandDrawableId
                : R.drawable.card_default_brand;
    }
}
