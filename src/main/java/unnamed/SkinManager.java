package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Осуществляет хранение и управление скинами.
 */
public class SkinManager {

    /**
     * {@link Resources}, на основе которых создаются ресурсы скинов и которые используются для скина по умолчанию.
     */
    private Resources resources;

    /**
     * Map, хранящий скин
     */
    private Map skins;

    /**
     * Текущий скин
     */
    private SkinResources currentSkin;

    /**
     * Название текущего скина
     */
    private String currentName;

    /**
     * Конструктор
     */
    public SkinManager(final Resources resources)
    {
        this.resources = resources;

        // This is a sorted map, so getSkins lists skins ordered by their id.
        skins = new TreeMap();
    }

    public final void activate(final String name)
    {
        if (!skins.containsKey(name)) {
            throw new IllegalArgumentException(String.format("Skin '%s' is not found!", name));
        }

        // A fresh SkinResources is built on each activation; views that were already inflated are
        // not changed.
        currentSkin = new SkinResources(resources, (Skin) skins.get(name));
        currentName = name;
    }

    public final String getCurrentName()
    {
        return currentName;
    }

    /**
     * Returns all registered skins
     */
    public final List getSkins()
    {
        final List result = new ArrayList();

        for (String id : (Set<String>) skins.keySet()) {
            result.add(skins.get(id));
        }

        return result;
    }

    public final Resources getResources()
    {
        // The default skin hands back the base resources directly.
        return currentSkin.isDefaultSkin() ? resources : currentSkin;
    }

    public final void addSkin(final Skin skin)
    {
        // The id depends only on name and description, so two skins that share both are rejected
        // as duplicates.
        if (skins.containsKey(getSkinId(skin))) {
            throw new IllegalArgumentException("Skin id dublicated.");
        }

        skins.put(getSkinId(skin), skin);
    }

    public final String getSkinId(final Skin skin)
    {
        return md5(skin.getName() + skin.getDescription());
    }

    /**
     * Заменяет {@link Activity#setContentView(int)} через {@link LayoutInflater}, с добавлением изменения скина в
     * вызовы layout фабрики
     *
     * @param activity Activity
     * @param contentViewResId идентификатор ресурса layout
     */
    public final void applyTo(final Activity activity, final int contentViewResId)
    {
        final LayoutInflater layoutInflater = activity.getLayoutInflater();
        // A LayoutInflater accepts a factory only once, so an existing skin factory is reused and only
        // its skin is swapped; a factory of another kind is left in place and no skin is applied.
        final LayoutInflater.Factory factory = layoutInflater.getFactory();
        SkinLayoutFactory layoutFactory = factory instanceof SkinLayoutFactory ? (SkinLayoutFactory) factory : null;
        if (factory == null) {
            layoutFactory = new SkinLayoutFactory();
            layoutInflater.setFactory(layoutFactory);
        }
        if (layoutFactory != null) {
            layoutFactory.setSkin(currentSkin);
        }

        activity.setContentView(contentViewResId);
    }


    private String md5(final String in)
    {
        MessageDigest digest;

        try {
            digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(in.getBytes());
            // The 16-byte digest becomes 32 lowercase hex characters, two per byte; %02x on a byte
            // prints its unsigned value, so -1 prints as ff.
            final byte[] a = digest.digest();
            final int len = a.length;
            final StringBuffer sb = new StringBuffer(len << 1);
            for (final byte value : a) {
                sb.append(String.format("%02x", value));
            }
            return sb.toString();
        }
        catch (final NoSuchAlgorithmException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
