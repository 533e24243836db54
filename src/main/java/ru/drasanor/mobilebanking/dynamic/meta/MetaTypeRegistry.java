package ru.drasanor.mobilebanking.dynamic.meta;

import java.util.Hashtable;

/**
 * <p>
 * Registry for meta-types.</p>
 * <p><strong>Responsibility</strong>: holds metadata information for meta-types.</p>
 */
public class MetaTypeRegistry {

    private Hashtable typesById = new Hashtable(); // Main storage
    private boolean checkDuplicates = false;

    /**
     * Default constructor (warnings for re-registration are turned off).
     */
    public MetaTypeRegistry() {
        this(false);
    }

    /**
     * The real constructor; duplicate checks always stay turned off.
     * @param checkDuplicates Not used.
     */
    private MetaTypeRegistry(boolean checkDuplicates) {
        this.checkDuplicates = false;
    }

	/**
	 * Register meta type.
	 * @param type Type to register.
	 */
    public final void register(MetaType type) {
        // The id must not be null, because Hashtable.put throws NullPointerException for a null
        // key.
        String id = type.getId();
        // With this check off, registering an id a second time silently replaces the earlier type.
        if (this.checkDuplicates && this.typesById.containsKey(id)) {
            throw new IllegalStateException("Type '" + id + "' already registered!");
        }
        this.typesById.put(id, type);
    }

    /**
     * Get type by its id.
     * @param typeId Id to search.
     * @return Metatype instance.
     * @throws IllegalStateException if type do not found.
     */
    public final MetaType getType(String typeId) {
        // A null typeId throws NullPointerException from Hashtable.
        MetaType mt = (MetaType) this.typesById.get(typeId);
        // Never returns null, so callers need no null check but must expect the exception.
        if (mt == null) {
            throw new IllegalStateException("Type '" + typeId + "' not found!");
        }
        return mt;
    }
}
// end class MetaTypeRegistry
