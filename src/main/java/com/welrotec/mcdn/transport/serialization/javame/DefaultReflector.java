/*
 * Caches one Reflector per class for the life of this instance. Because resolve is synchronized,
 * the lookup, the resolution and the put run as one step, so two threads never resolve the same
 * class at the same time.
 */
package com.welrotec.mcdn.transport.serialization.javame;

import com.welrotec.mobile.core.reflect.Reflector;
import com.welrotec.mobile.core.reflect.ReflectorResolver;
import com.welrotec.mobile.core.reflect.support.CompositeResolver;
import com.welrotec.mobile.core.reflect.support.NamingConventionResolver;
import com.welrotec.mobile.core.reflect.support.ObjectReflector;
import com.welrotec.mobile.core.reflect.support.RegistryResolver;

import java.util.Hashtable;

/**
 * Resolves Object first, then a hand-written "&lt;class&gt;Reflector", then generic field
 * reflection. Each class is resolved once; the reflector is cached with its fields already
 * loaded, so the sender threads can share it.
 */
public final class DefaultReflector implements ReflectorResolver {

    /**
     * Keyed by Class. Nothing is ever removed, so each type is resolved at most once.
     */
    private final Hashtable cache = new Hashtable();

    private final ReflectorResolver resolver;

    public DefaultReflector() {
        final RegistryResolver registry = new RegistryResolver();
        registry.register(new ObjectReflector());
        // The array order is the lookup order.
        resolver = new CompositeResolver(new ReflectorResolver[]{registry,
                new NamingConventionResolver(), new ReflectorFactory()});
    }

    @Override
    public final synchronized Reflector resolve(final Class type) {
        Reflector reflector = (Reflector) cache.get(type);
        if (reflector == null) {
            reflector = resolver.resolve(type);
            // The count is discarded; the call only forces the members to load before the
            // reflector is shared. If resolve returns null, this throws NullPointerException and
            // nothing is cached.
            reflector.getMemberCount();
            cache.put(type, reflector);
        }
        return reflector;
    }

}
