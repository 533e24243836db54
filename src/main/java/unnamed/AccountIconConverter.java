package unnamed;

import java.util.Map;

import ru.drasanor.mobilebanking.android.R;

/**
 * Converter to convert account type string value into account type corresponding drawable resource id.
 */
public final class AccountIconConverter implements Converter {
    private static final Map typeToIcon = new AccountIconMap();

    @Override
    public Object convert(Object source) {
        String brand = (String) source;
        // The type name is matched exactly, without upper-casing. A null or unlisted type gets the
        // default icon.
        Integer brandId = (Integer) AccountIconConverter.typeToIcon.get(brand);
        return brandId != null
                ? brandId
                : R.drawable.vtb_icon;
    }

}
