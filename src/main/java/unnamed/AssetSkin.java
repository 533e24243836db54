/*
 * Supplies BaseSkin with files from the app's assets, treating the skin name as the asset folder
 * that holds them.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

public final class AssetSkin extends BaseSkin {

    private AssetManager assets;

    public AssetSkin(final String name, final Context context)
    {
        super(context, name);
        assets = context.getAssets();
    }

    @Override
    protected final InputStream openEntry(final String entryName) throws IOException
    {
        // Paths are relative to the asset root, e.g. name "dark" and entry "colors.xml" open
        // "dark/colors.xml".
        return assets.open(getBasePath() + File.separator + entryName);
    }

    @Override
    protected final List listEntries() throws IOException
    {
        return Arrays.asList(assets.list(getBasePath()));
    }

}
