/*
 * Gives field access to DefaultMessageImpl without java.lang.reflect. A fixed descriptor table
 * lists the seven fields, and getValue and setValue map each name to the matching getter or setter
 * by string comparison. The two long fields are boxed to Long on read and must arrive as a
 * non-null Long on write. Any name outside the table is rejected with IllegalArgumentException.
 */
package com.welrotec.mcdn.transport.messaging;

import com.welrotec.mobile.core.reflect.AbstractReflector;
import com.welrotec.mobile.core.reflect.MemberDescriptor;
import com.welrotec.mobile.core.reflect.Reflector;

import java.util.Hashtable;

/**
 * Default implementation of the reflector for {@link DefaultMessageImpl message}.
 *
 */
public class DefaultMessageImplReflector extends AbstractReflector {
    /**
     * Message field descriptors.
     */
    private static final MemberDescriptor[] fieldDescriptors = {
        new MemberDescriptor("correlationId", Reflector.objectMarkerClass, false, false),
        new MemberDescriptor("id", Reflector.objectMarkerClass, false, false),
        new MemberDescriptor("payload", new Object().getClass(), false, false),
        new MemberDescriptor("properties", new Hashtable().getClass(), false, false),
        new MemberDescriptor("sendTimestamp", Reflector.longClass, true, false),
        new MemberDescriptor("theme", Reflector.objectMarkerClass, false, false),
        new MemberDescriptor("timeToLive", Reflector.longClass, true, false)
    };
    
    /**
     * Class of the {@link DefaultMessageImpl message}.
     */
    private static Class messageClass = new DefaultMessageImpl().getClass();
    
    /**
     * ctor.
     *
     */
    public DefaultMessageImplReflector() {
        // Passes the class and the descriptor table to AbstractReflector. The table lists the
        // fields in name order, the same order JavaReflectionReflector gets by sorting. It marks
        // sendTimestamp and timeToLive as primitive, and no field as an array.
        super(messageClass, fieldDescriptors);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final Object[] newArray(final int size) {
        // Builds a typed DefaultMessageImpl array, so storing any other type into it throws
        // ArrayStoreException.
        return new DefaultMessageImpl[size];
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object getValue(final Object bean, final String fieldName) {
        // The cast runs before the name check, so a bean of any other type fails with
        // ClassCastException even when fieldName is null.
        final DefaultMessageImpl message = (DefaultMessageImpl)bean;
        if (fieldName == null) {
            throw new IllegalArgumentException("Field name should not be null.");
        }
        // Names are matched exactly and case-sensitively against the same seven names as the
        // descriptor table. The primitive longs are returned as new Long objects.
        if ("id".equals(fieldName)) return message.getId();
        else if ("theme".equals(fieldName)) return message.getTheme();
        else if ("sendTimestamp".equals(fieldName)) return new Long(message.getSendTimestamp());
        else if ("payload".equals(fieldName)) return message.getPayload();
        else if ("correlationId".equals(fieldName)) return message.getCorrelationId();
        else if ("timeToLive".equals(fieldName)) return new Long(message.getTimeToLive());
        else if ("properties".equals(fieldName)) return message.getProperties();
        else throw new IllegalArgumentException("Unknown field: '" + fieldName + "'.");
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final void setValue(final Object bean, final String fieldName, final Object value) {
        final DefaultMessageImpl message = (DefaultMessageImpl)bean;
        if (fieldName == null) {
            throw new IllegalArgumentException("Field name should not be null.");
        }
        // String fields are cast directly: a non-String value throws ClassCastException, while
        // null is accepted and stored.
        if ("id".equals(fieldName)) message.setId((String)value);
        else if ("theme".equals(fieldName)) message.setTheme((String)value);
        else if ("sendTimestamp".equals(fieldName)) {
            // A null cannot be unboxed into the long field, so it is checked before the cast. A
            // value of another type, such as an Integer, fails the Long cast with
            // ClassCastException.
            checkNotNull(value, "Primitive cannot be null.");
            message.setSendTimestamp(((Long)value).longValue());   
        }
        else if ("payload".equals(fieldName)) message.setPayload(value);
        else if ("correlationId".equals(fieldName)) message.setCorrelationId((String)value);
        else if ("timeToLive".equals(fieldName)) {
            checkNotNull(value, "Primitive cannot be null.");
            message.setTimeToLive(((Long)value).longValue());   
        }
        else if ("properties".equals(fieldName)) message.setProperties((Hashtable)value);
        else throw new IllegalArgumentException("Unknown field: '" + fieldName + "'.");
    }
    
}
