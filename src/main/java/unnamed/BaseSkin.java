/*
 * Reads a skin from named files that a subclass supplies through listEntries and openEntry:
 * properties.xml gives name, description and preview icon, colors.xml gives colors, and every
 * listed file is offered as a drawable named after its file. Each of these three sources is loaded
 * on first use and kept in its field, so later lookups only consult the cached data. Drawables are
 * decoded afresh on each getDrawable call, scaled by the density of the app's own drawable of the
 * same name when one exists, and wrapped as a nine-patch or a plain bitmap drawable.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Представляет скин.
 */
public abstract class BaseSkin implements Skin {

    /**
     * Map, хранящий цвета из файла colors.xml
     */
    private Map colors = null;

    /**
     * Map, хранящий имена файлов drawables скина по именам ресурсов.
     */
    private Map drawableFiles = null;

    /**
     * Путь к скину. Используется для загрузки файлов цветов и drawables.
     */
    private String basePath;

    /**
     * Наборы свойств скина
     */
    private Properties properties;

    /**
     * Контекст, для доступа к ресурсам приложения
     */
    private Context context;

    /**
     * Конструктор
     *
     * @param basePath путь к скину
     */
    public BaseSkin(Context ctx, final String basePath)
    {
        this.basePath = basePath;
        this.context = ctx;
    }

    public final String getName()
    {
        // Falls back to the base path when properties.xml has no name entry; the description below
        // does the same.
        return getProperties().getProperty("name", basePath);
    }

    public final String getDescription()
    {
        return getProperties().getProperty("description", basePath);
    }

    public final Drawable getPreviewDrawable()
    {
        // The icon value is used as a drawable key, so it names a skin file without its extension,
        // e.g. "preview" for "preview.png".
        final String icon = getProperties().getProperty("icon", null);
        return icon != null ? getDrawable(icon) : null;
    }

    protected final String getBasePath()
    {
        return basePath;
    }

    public final Integer getColorId(final String key)
    {
        if (colors == null) {
            colors = new HashMap();
            loadColors();
        }
        // The value is the ARGB int parsed from colors.xml, not an Android resource id; an unknown
        // key gives null.
        return colors.containsKey(key) ? (Integer) colors.get(key) : null;
    }

    public final Drawable getDrawable(final String key)
    {
        Drawable result = null;

        if (drawableFiles == null) {
            loadDrawableFiles();
        }

        if (drawableFiles.containsKey(key)) {
            InputStream ins = null;
            try {
                final String fileName = (String) drawableFiles.get(key);
                ins = openEntry(fileName);

                TypedValue value = new TypedValue();
                // The app's own drawable with the same name supplies the source density; getValue
                // with resolveRefs true fills in value.density.
                int resourceId = context.getResources().getIdentifier(key, "drawable", context.getPackageName());
                if (resourceId != 0) {
                    context.getResources().getValue(resourceId, value, true);
                } else {
                    // With no matching app drawable, no source density is set below.
                    value = null;
                }

                Resources walker = context.getResources();
                Bitmap bitmap = null;
                Rect rect = null;

                if (ins != null) {
                    // Receives the nine-patch padding from the decoder, which is later handed to
                    // NinePatchDrawable.
                    rect = new Rect();
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inScreenDensity = walker.getDisplayMetrics().densityDpi;
                    if (opts.inDensity == 0 && value != null) {
                        final int density = value.density;
                        // DENSITY_DEFAULT marks a drawable from a folder without a density
                        // qualifier and is treated as 160 dpi; DENSITY_NONE leaves inDensity
                        // unset. E.g. an app drawable in drawable-hdpi gives 240, so on a 480 dpi
                        // screen the skin bitmap is decoded at twice its size.
                        if (density == TypedValue.DENSITY_DEFAULT) {
                            opts.inDensity = DisplayMetrics.DENSITY_DEFAULT;
                        } else if (density != TypedValue.DENSITY_NONE) {
                            opts.inDensity = density;
                        }
                    }
                    if (opts.inTargetDensity == 0) {
                        opts.inTargetDensity = walker.getDisplayMetrics().densityDpi;
                    }
                    bitmap = BitmapFactory.decodeStream(ins, rect, opts);
                }

                if (bitmap != null) {
                    byte[] np = bitmap.getNinePatchChunk();
                    // Without a valid nine-patch chunk the bitmap becomes a plain BitmapDrawable
                    // and the decoded padding is discarded.
                    if (np == null || !NinePatch.isNinePatchChunk(np)) {
                        np = null;
                        rect = null;
                    }
                    result = (np != null) ? new NinePatchDrawable(walker, bitmap, np, rect, fileName)
                            : new BitmapDrawable(walker, bitmap);
                }
            }
            catch (final IOException ex) {
                // An IOException from openEntry surfaces as an unchecked SkinException; an unknown
                // key or an undecodable file simply gives null.
                throw new SkinException("Cannot load custom drawable", ex);
            }
            finally {
                FileUtils.closeQuietly(ins);
            }
        }

        return result;
    }

    private void loadColors()
    {
        InputStream xml = null;
        try {
            // Each start tag carrying attributes takes its first attribute as the color name, and
            // the next text event is parsed with Color.parseColor, e.g. <color
            // name="title">#FF0000</color> stores "title" as 0xFFFF0000; malformed color text
            // throws IllegalArgumentException unwrapped.
            xml = openEntry("colors.xml");
            final XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
            final XmlPullParser parser = pullParserFactory.newPullParser();
            parser.setInput(xml, "UTF-8");
            String resourceName = null;
            for (int eventType = parser.next(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                if (eventType == XmlPullParser.START_TAG && parser.getAttributeCount() > 0) {
                    resourceName = parser.getAttributeValue(0);
                }
                if (eventType == XmlPullParser.TEXT && resourceName != null) {
                    colors.put(resourceName, Color.parseColor(parser.getText()));
                    // Reset so that whitespace text after the closing tag is not parsed as a
                    // second color for the same name.
                    resourceName = null;
                }
            }
        }
        catch (XmlPullParserException e) {
            throw new SkinException("Cannot read file with colors", e);
        }
        catch (IOException e) {
            throw new SkinException("Cannot read file with colors", e);
        }
        finally {
            FileUtils.closeQuietly(xml);
        }
    }

    private void loadDrawableFiles()
    {
        // Every listed entry, including colors.xml and properties.xml, becomes a key, and a later
        // file with the same resource name replaces an earlier one.
        drawableFiles = new HashMap();
        try {
            final List<String> fileNames = listEntries();
            for (final String fileName : fileNames) {
                String resourceName;
                final int iDot = fileName.lastIndexOf('.');

                // Strips the last extension; iDot > 0 keeps names such as ".hidden" whole. E.g.
                // "button.9.png" becomes "button.9" here, then "button" below.
                if (iDot > 0) {
                    resourceName = fileName.substring(0, iDot);
                } else {
                    resourceName = fileName;
                }

                if (resourceName.endsWith(".9")) {
                    resourceName = resourceName.replace(".9", "");
                }
                drawableFiles.put(resourceName, fileName);
            }
        }
        catch (IOException e) {
            throw new SkinException("Cannot obtain file names for drawable resources", e);
        }
    }

    private Properties getProperties()
    {
        // Loaded on first access and kept; name, description and preview icon all read through
        // here.
        return properties == null ? properties = loadProperties() : properties;
    }

    private Properties loadProperties()
    {
        InputStream ins = null;
        try {
            ins = openEntry("properties.xml");
            final Properties p = new Properties();
            p.loadFromXML(ins);
            return p;
        }
        catch (final IOException e) {
            // A missing or unreadable properties.xml fails with IllegalStateException rather than
            // SkinException.
            throw new IllegalStateException(String.format("Can't load skin properties '%s'!", "properties.xml"));
        }
        finally {
            FileUtils.closeQuietly(ins);
        }
    }

    /**
     * Метод для расширения, используется для получения списка всех файлов скина.
     *
     * @return список всех файлов для типа скина
     * @throws IOException
     */
    protected abstract List listEntries() throws IOException;

    /**
     * Метод для расширения, открывает файл файл для скина по требуемому абстрактного пути.
     *
     * @param entryName
     * @return input stream файла
     * @throws IOException
     */
    protected abstract InputStream openEntry(String entryName) throws IOException;

}
