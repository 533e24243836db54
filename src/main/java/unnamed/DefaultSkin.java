/*
 * Skin with only a name and a description. It has no preview, and its color and drawable lookups
 * report a failed state check instead of returning resources. SkinResources.isDefaultSkin
 * recognises it by its type.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DefaultSkin implements Skin {

    private String name;
    private String description;
    
    public DefaultSkin(String name, String description) {
        this.name = name;
        this.description = description;
    }

    /**
     * Default name "Standard" and description "Standard resources.".
     */
    public DefaultSkin() {
        this("Standard", "Standard resources.");
    }
    
    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public Drawable getPreviewDrawable() {
        return null;
    }

    @Override
    public Integer getColorId(String name) {
        // Passes false to QueryHelper.checkState, so any call here counts as misuse; the null is
        // reached only if that check returns.
        QueryHelper.checkState(false, "This method should not be called!");
        return null;
    }
    
    @Override
    public Drawable getDrawable(String name) {
        // Same failed-state check as getColorId; this skin is not meant to be asked for drawables.
        QueryHelper.checkState(false, 
            "Default skin doesn't return resources."
            + "This method should not be called!");
        return null;
    }

}
