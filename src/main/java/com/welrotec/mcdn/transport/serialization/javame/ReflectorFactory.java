/*
 * Creates a JavaReflectionReflector for the requested type after checking the type's package
 * against a set of allowed prefixes. An empty set, which is the starting value, allows every type.
 * Otherwise, a type outside all prefixes is refused with a ReflectException that lists the set.
 */
package com.welrotec.mcdn.transport.serialization.javame;

import com.welrotec.mobile.core.reflect.ReflectException;
import com.welrotec.mobile.core.reflect.Reflector;
import com.welrotec.mobile.core.reflect.ReflectorResolver;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class ReflectorFactory implements ReflectorResolver {
    
    
    private Set allowedPackages = Collections.EMPTY_SET;
    
    @Override
    public final Reflector resolve(final Class type) {
        boolean isAllowed;
        if (allowedPackages.isEmpty()) {
            isAllowed = true;
        }
        else {
            final String packageName = type.getPackage().getName();
            isAllowed = false;
            final Iterator iter = allowedPackages.iterator();
            while (iter.hasNext()) {
                final String pkg = (String) iter.next();
                // This is a plain prefix test, so com.a also admits com.ab, not just com.a and its
                // subpackages.
                if (packageName.startsWith(pkg)) {
                    isAllowed = true;
                    break;
                }
            }
        }
        if (!isAllowed) {
            throw new ReflectException("Type '" + type.getName()
                    + "' isn't supported. Allowed packages are: "
                    + allowedPackages);
        }
        return new JavaReflectionReflector(type);
    }
}
