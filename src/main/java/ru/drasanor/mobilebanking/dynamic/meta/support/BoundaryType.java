package ru.drasanor.mobilebanking.dynamic.meta.support;

import com.welrotec.mobile.core.reflect.ReflectMe;

import ru.drasanor.mobilebanking.protocol.common.TypesafeEnum;

/**
 * Boundary type (inclusive, exclusive, ignore).
 */
public class BoundaryType extends TypesafeEnum implements ReflectMe {

    /**
     * The three shared instances. VALUES lists them in the order inclusive, exclusive, ignore.
     */
    public static final BoundaryType INCLUSIVE = new BoundaryType(
        "INCLUSIVE");

    public static final BoundaryType EXCLUSIVE = new BoundaryType(
        "EXCLUSIVE");

    public static final BoundaryType IGNORE = new BoundaryType("IGNORE");

    public static final BoundaryType[] VALUES = { INCLUSIVE, EXCLUSIVE,
            IGNORE };

    private String id;

    /**
     * Default constructor.
     */
    public BoundaryType() {
        // Leaves id null. Only the three constants carry an id.
        super();
    }

    /**
     * Constructor for static instances.
     * 
     * @param id
     *            The id.
     */
    private BoundaryType(String id) {
        this.id = id;
    }

    /**
     * Get type id.
     * 
     * @return The id.
     */
    @Override
    public final String getId() {
        return this.id;
    }
}
// end class BoundaryType
