/*
 * Lookup from short type names to fully qualified Java class names. The values are name strings,
 * not Class objects. "string" and "String" give the same name, as do "int" and "integer"; keys are
 * case-sensitive, so "Int" finds nothing.
 */
package ru.drasanor.mobilebanking.dynamic.meta;

import java.util.Hashtable;

/**
 * <p>
 * Short names and aliases of the simple types.
 * </p>
 */
final class TypeAliasMap extends Hashtable {

    /**
     * Default constructor.
     */
    TypeAliasMap() {
        super();

        put("string", "java.lang.String");
        put("String", "java.lang.String");
        put("boolean", "java.lang.Boolean");
        put("byte", "java.lang.Byte");
        put("char", "java.lang.Character");
        put("short", "java.lang.Short");
        put("int", "java.lang.Integer");
        put("integer", "java.lang.Integer");
        put("long", "java.lang.Long");
        put("float", "java.lang.Float");
        put("double", "java.lang.Double");
        // The only alias outside java.lang.
        put("date", "java.util.Date");
    }
}
// end class TypeAliasMap
