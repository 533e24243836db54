/*
 * Lookup from the eight primitive keyword names to their wrapper Class objects, filled once. Keys
 * are case-sensitive, so "Integer" or "void" map to nothing.
 */
package com.welrotec.mcdn.transport.serialization.javame;

import java.util.HashMap;

/**
 * Maps primitive type names to their wrapper classes.
 */
final class PrimitiveWrapperMap extends HashMap {

    PrimitiveWrapperMap() {
        put("boolean", Boolean.class);
        put("byte", Byte.class);
        put("char", Character.class);
        put("short", Short.class);
        put("int", Integer.class);
        put("long", Long.class);
        put("float", Float.class);
        put("double", Double.class);
    }
}
