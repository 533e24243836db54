/*
 * Value holder for one menu row. It has three constructors and final getters, and nothing changes
 * it after construction. The separator constructor sets only the label and the flag, so the icon
 * id is 0 and the class to start is null; check isSeparator before using either.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

/**
 * Menu entry: either a regular item with icon, texts, class to start and select listener, or a
 * separator with only a label.
 */
public final class MenuEntry
{
    private int iconId;
    private String label;
    private String description;
    private Class classToStart;
    private boolean isSeparator;
    /**
     * The field initializer runs before every constructor body, so a separator still gets a
     * listener. The full constructor then overwrites it with the argument, even when that argument
     * is null.
     */
    private ItemSelectListener onItemSelectedListener = new DefaultItemSelectListener();

    public MenuEntry(int iconId, String label, String description, Class classToStart)
    {
        // The default listener returns false on selection.
        this(iconId, label, description, classToStart, new DefaultItemSelectListener());
    }

    public MenuEntry(int iconId, String label, String description, Class classToStart,
                     ItemSelectListener itemSelectListener)
    {
        this.iconId = iconId;
        this.label = label;
        this.description = description;
        this.classToStart = classToStart;
        this.isSeparator = false;
        onItemSelectedListener = itemSelectListener;
    }

    /**
     * Separator: icon id stays 0, description and class stay null, and the listener keeps the
     * field default.
     */
    public MenuEntry(String label)
    {
        super();
        this.label = label;
        this.isSeparator = true;
    }
    
    public final int getIconId()
    {
        return iconId;
    }
    
    public final String getLabel()
    {
        return label;
    }
    
    public final Class getClassToStart()
    {
        return classToStart;
    }
    
    public final boolean isSeparator()
    {
        return isSeparator;
    }
    
    public final ItemSelectListener getOnItemSelectedListener()
    {
        return onItemSelectedListener;
    }

}
