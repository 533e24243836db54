package ru.drasanor.mobilebanking.dynamic.meta;

import java.util.Hashtable;

import unnamed.QueryHelper;
import unnamed.CauseException;

/**
 * <p>
 * Container for supported simple types.
 * </p>
 */
public final class SimpleTypes {

    /**
     * Keyed by full class name. A type counts as simple only if its resolved name is a key here.
     */
    private static final Hashtable knownTypes = new SimpleTypeMap();
    /**
     * Maps aliases to full class names. resolveAlias reads its values as String.
     */
    private static final Hashtable typeAliases = new TypeAliasMap();

    /**
     * Check that property type is simple.
     * 
     * @param p
     *            Property.
     * 
     * @return <code>true</code> if it is.
     */
    public static boolean isSimpleProperty(MetaProperty p) {
        // A null type throws NullPointerException, because Hashtable rejects null keys.
        String type = resolveAlias(p.getType());
        return (type != null && isSimpleType(type));
    }

    /**
     * Check if class with specified name is known and supported.
     * 
     * @param cname
     *            Class name.
     * @return <code>true</code> if it is.
     */
    public static boolean isSimpleType(String cname) {
        String fullName = resolveAlias(cname);
        // The resolved name is checked again, since an alias could point outside knownTypes.
        return (fullName != null && knownTypes.containsKey(fullName));
    }

    /**
     * Resolve type name.
     * 
     * @param cname
     *            Possible short name or alias.
     * @return Resolved class name.
     */
    public static String resolveSimpleType(String cname) {
        String fullName = resolveAlias(cname);
        // This only checks that the name resolved. An alias target that is not a known type is
        // returned unchanged.
        QueryHelper.checkNotNull(fullName,
            "Unsupported simple type '" + cname + "'.");
        return fullName;
    }

    /**
     * Resolve Java class for specified name (using simple type resolver).
     * 
     * @param typeName
     *            The type name to resolve.
     * 
     * @return Resolved class instance.
     */
    public static Class forName(String typeName) {
        try {
            // The checked ClassNotFoundException is wrapped so callers need no throws clause.
            return Class.forName(resolveSimpleType(typeName));
        } catch (ClassNotFoundException e) {
            throw new CauseException(e);
        }
    }

    /**
     * Resolve short (i.e. java.lang.*) name.
     * 
     * @param cname
     *            Possible short name or alias.
     * @return Resolved class name or <code>null</code>.
     */
    private static String resolveAlias(String cname) {
        // Known full names pass through unchanged. Anything else goes through the alias table and
        // yields null when there is no alias.
        if (!knownTypes.containsKey(cname)) {
            cname = (String)typeAliases.get(cname);
        }
        return cname;
    }
}
// end <class SimpleTypes>
