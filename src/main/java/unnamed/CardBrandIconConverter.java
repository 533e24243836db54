package unnamed;

import java.util.Map;

import ru.drasanor.mobilebanking.android.R;

/**
 * Converter to convert card brand string value into card brand corresponding drawable resource id.
 */
public final class CardBrandIconConverter implements Converter {
    private static final Map brandToIcon = new CardBrandIconMap();

    @Override
    public Object convert(Object source) {
        String brand = (String) source;
        // The brand is upper-cased before lookup. A null brand throws NullPointerException, and
        // unknown brands get the default icon.
        Integer brandId = (Integer) CardBrandIconConverter.brandToIcon.get(brand.toUpperCase());
        return brandId != null
                ? brandId
                : R.drawable.card_default_brand;
    }
}
