/*
 * Exposes a class's own instance fields through java.lang.reflect behind the Reflector interface.
 * The first call that needs fields runs loadFields once, building a name-sorted descriptor list
 * and a name-to-Field map. getMember, getMemberCount, getValue and setValue all read those cached
 * structures. Reflection failures are rethrown as ReflectException.
 */
package com.welrotec.mcdn.transport.serialization.javame;

import com.welrotec.mobile.core.reflect.MemberDescriptor;
import com.welrotec.mobile.core.reflect.Reflector;
import com.welrotec.mobile.core.reflect.ReflectException;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JavaReflectionReflector implements Reflector {
    
    private static final Map primitiveTypes = new PrimitiveWrapperMap();
    
    private Class beanType;
    
    private List fieldList;
    
    private Map fieldsByName;
    
    public JavaReflectionReflector(final Class type) {
        beanType = type;
    }
    
    @Override
    public final Class getReflectedClass() {
        return beanType;
    }
    
    @Override
    public final int getMemberCount() {
        // Members are indexed in field-name order, not declaration order, because loadFields sorts
        // the list.
        return loadFields().size();
    }
    
    @Override
    public final MemberDescriptor getMember(final int index) {
        return (MemberDescriptor) loadFields().get(index);
    }
    
    @Override
    public final Object getValue(final Object bean, final String fieldName) {
        try {
            // Field.get wraps primitive values, so a long field comes back as a Long.
            return findField(fieldName).get(bean);
        } catch (IllegalAccessException ex) {
            throw new ReflectException(ex);
        }
    }
    
    @Override
    public final void setValue(final Object bean, final String fieldName, final Object value) {
        Field field = null;
        try {
            field = findField(fieldName);
            // A value of the wrong type, or a null for a primitive field, makes Field.set throw
            // IllegalArgumentException, which is reported below with the field's type. field is
            // non-null there because an unknown name raises ReflectException instead.
            field.set(bean, value);
        } catch (IllegalAccessException ex) {
            throw new ReflectException(ex);
        } catch (IllegalArgumentException ex) {
            throw new ReflectException(String.format("Can't set field '%s %s.%s'. Incompatible value:%s",
                    field.getType().getName(), beanType.getName(), fieldName, value));
        }
    }
    
    private Field findField(final String fieldName) {
        loadFields();
        final Field field = (Field) fieldsByName.get(fieldName);
        if (field == null) {
            throw new ReflectException(String.format("Field '%s.%s' not found!",
                    beanType.getName(), fieldName));
        }
        return field;
    }
    
    @Override
    public final Object[] newArray(final int size) {
        try {
            // Creates an array of the bean type itself, so size 3 for a class Foo gives Foo[3]; a
            // negative size becomes ReflectException.
            return (Object[]) Array.newInstance(beanType, size);
        } catch (NegativeArraySizeException ex) {
            throw new ReflectException(ex);
        }
    }
    
    private List loadFields() {
        if (fieldList == null) {
            fieldsByName = new HashMap();
            final List list = new ArrayList();
            // getDeclaredFields covers only fields this class declares, so inherited fields never
            // appear.
            final Field[] fields = beanType.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                final Field field = fields[i];
                final int modifiers = field.getModifiers();
                if ((Modifier.isStatic(modifiers))
                    || (Modifier.isTransient(modifiers))) {
                    continue;
                }
                Class klass = field.getType();
                boolean isPrimitive = field.getType().isPrimitive();
                // Descriptors report wrapper types. long becomes Long, marked primitive but not
                // array; int[] becomes Integer, marked both primitive and array; String[] becomes
                // String, marked array only.
                if (klass.isPrimitive()) {
                    klass = wrapperClassOf(klass);
                }
                else if ((klass.isArray()) && klass.getComponentType().isPrimitive()) {
                    klass = wrapperClassOf(klass.getComponentType());
                    isPrimitive = true;
                }
                else if (klass.isArray()) {
                    klass = klass.getComponentType();
                }
                final MemberDescriptor descriptor = new MemberDescriptor(field.getName(),
                        klass, isPrimitive, field.getType().isArray());
                list.add(descriptor);
                field.setAccessible(true);
                fieldsByName.put(field.getName(), field);
            }
            // Sorting by name gives a fixed member order, since getDeclaredFields returns fields
            // in no guaranteed order.
            Collections.sort(list, new FieldNameComparator());
            fieldList = list;
        }
        return fieldList;
    }
    
    private static Class wrapperClassOf(final Class klass) {
        // Looks up the wrapper by the primitive's name, such as long; Map.get gives null for a
        // name that is not in the map.
        return (Class) primitiveTypes.get(klass.getName());
    }
    
}
