/*
 * Serializes an arbitrary object by writing its class name, then each member value in the order
 * its resolved Reflector lists them. Each member value goes through the context's general
 * serializer. Reading loads the class by name, creates an instance with a no-argument constructor,
 * registers it with the context, then sets the members in the same order. Both sides must resolve
 * reflectors with the same members in the same order.
 */
package unnamed;

import com.welrotec.mobile.core.reflect.MemberDescriptor;
import com.welrotec.mobile.core.reflect.Reflector;
import com.welrotec.mobile.core.reflect.ReflectorResolver;

import java.io.IOException;

public final class ReflectorSerializer extends AbstractSerializer {
    private ReflectorResolver reflectorResolver;

    public ReflectorSerializer(ReflectorResolver reflectorResolver) {
        DatabaseSession.checkNotNull(reflectorResolver, "reflectorResolver");
        this.reflectorResolver = reflectorResolver;
    }

    @Override
    public final void writeValue(Object value, SerializationContext context) throws IOException {
        // getClass requires a non-null value; null throws NullPointerException.
        Class type = value.getClass();
        Reflector reflector = findReflector(type);
        context.getOutput().writeUTF(type.getName());
        for (int i = 0, size = reflector.getMemberCount(); i < size; ++i) {
            MemberDescriptor member = reflector.getMember(i);
            Object memberValue = reflector.getValue(value, member.getName());
            // For required members, the declared member type is pushed to the context as a class
            // hint just before the value is written.
            if (member.isRequired()) {
                context.pushClassHint(member.getType());
            }
            context.getSerializer().writeValue(memberValue, context);
        }
    }

    @Override
    public final Object readValue(SerializationContext context) throws IOException, ClassNotFoundException {
        // Uses the written class name; Class.forName loads and initializes the class, throwing
        // ClassNotFoundException if it is missing.
        Class type = Class.forName(context.getInput().readUTF());
        Reflector reflector = findReflector(type);
        Object result = ReflectionUtils.instantiate(type);
        // The empty instance is bound before any member is read, while its fields still hold their
        // defaults.
        context.bindPendingId(result);
        for (int i = 0, size = reflector.getMemberCount(); i < size; ++i) {
            MemberDescriptor member = reflector.getMember(i);
            Object memberValue = context.getSerializer().readValue(context);
            reflector.setValue(result, member.getName(), memberValue);
        }
        return result;
    }

    /**
     * Fails with SerializationException when no reflector is known for the class, on both write
     * and read.
     */
    private Reflector findReflector(Class type) {
        Reflector reflector = null;
        if (reflectorResolver != null) {
            reflector = reflectorResolver.resolve(type);
        }
        if (reflector == null) {
            throw new SerializationException(new StringBuffer().append("Reflector for class '").append(type.getName())
                .append("' not found!").toString());
        }
        return reflector;
    }
}
