/*
 * Named set of replacement drawables and colors, looked up by resource entry name.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface Skin {
    
    String getName();

    String getDescription();
    
    Drawable getPreviewDrawable();

    Drawable getDrawable(String resourceName);
    
    Integer getColorId(String resourceName);
}
