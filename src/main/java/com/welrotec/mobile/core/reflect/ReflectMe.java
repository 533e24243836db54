/*
 * Declares an empty interface with no members; Reflectable extends it.
 */
package com.welrotec.mobile.core.reflect;

public interface ReflectMe {
}
