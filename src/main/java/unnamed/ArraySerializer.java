/*
 * Writes and reads the body of an object array after the root serializer has already handled its
 * TypeTag and id. The body is an int length, the component class name, then each element sent
 * through the root serializer so that every element carries its own tag. Reading rebuilds the
 * array through a Reflector resolved for that class.
 */
package unnamed;

import com.welrotec.mobile.core.reflect.CommonClassFinder;
import com.welrotec.mobile.core.reflect.Reflector;
import com.welrotec.mobile.core.reflect.ReflectorResolver;

import java.io.IOException;

public final class ArraySerializer extends AbstractSerializer {
    private ReflectorResolver reflectorResolver;

    public ArraySerializer(ReflectorResolver reflectorResolver) {
        QueryHelper.checkNotNull(reflectorResolver, "reflectorResolver");
        this.reflectorResolver = reflectorResolver;
    }

    @Override
    public final void writeValue(Object object, SerializationContext context) throws IOException {
        if (!object.getClass().isArray()) {
            throw new IllegalArgumentException("Not an array! " + object);
        }

        Object[] arr = (Object[]) object;
        final Class commonSuperClass;
        // A pushed class hint wins over the computed common superclass, and popping it here
        // consumes it.
        Class hint = context.popClassHint();
        if (hint != null) {
            commonSuperClass = hint;
        } else {
            commonSuperClass = CommonClassFinder.commonSuperclass(arr);
        }

        context.getOutput().writeInt(arr.length);
        context.getOutput().writeUTF(commonSuperClass.getName());
        for (int i = 0; i < arr.length; i++) {
            context.getSerializer().writeValue(arr[i], context);
        }
    }

    @Override
    public final Object readValue(SerializationContext context) throws IOException, ClassNotFoundException {
        int length = context.getInput().readInt();
        String componentClassName = context.getInput().readUTF();
        Class componentType = Class.forName(componentClassName);
        Reflector reflector = null;
        if (reflectorResolver != null) {
            reflector = reflectorResolver.resolve(componentType);
        }
        if (reflector == null) {
            throw new SerializationException("Reflector for class '" + componentType.getName() + "' not found!");
        }

        Object[] result = reflector.newArray(length);
        // The pending id read by the root serializer is bound before the elements are read, so an
        // element that refers back to this array resolves to it.
        context.bindPendingId(result);
        for (int i = 0; i < result.length; i++) {
            Object element = context.getSerializer().readValue(context);
            result[i] = (element);
        }
        return result;
    }
}
