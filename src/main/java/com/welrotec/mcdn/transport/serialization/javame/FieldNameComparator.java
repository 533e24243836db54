/*
 * Orders MemberDescriptor objects by name with String.compareTo, so order is case-sensitive with
 * uppercase first; JavaReflectionReflector uses it to fix member order.
 */
package com.welrotec.mcdn.transport.serialization.javame;

import com.welrotec.mobile.core.reflect.MemberDescriptor;

import java.util.Comparator;

final class FieldNameComparator implements Comparator {

    @Override
    public final int compare(final Object left, final Object right) {
        final MemberDescriptor d1 = (MemberDescriptor) left;
        final MemberDescriptor d2 = (MemberDescriptor) right;
        return d1.getName().compareTo(d2.getName());
    }

}
