/*
 * Root serializer that dispatches every value by TypeTag. Writing emits a one-byte tag, then an
 * int id for tracked tags, then the body from the serializer registered for that tag; container
 * serializers call back into it for their elements through the shared context. An object already
 * written in this context is replaced by its ObjectReference and sent under tag 1. Reading mirrors
 * this, hands tracked ids to the body serializer as a pending id, and unwraps references to the
 * earlier object.
 */
package unnamed;

import com.welrotec.mobile.core.reflect.ReflectorResolver;
import com.welrotec.mobile.core.reflect.support.CompositeResolver;
import com.welrotec.mobile.core.reflect.support.NamingConventionResolver;
import com.welrotec.mobile.core.reflect.support.ObjectReflector;
import com.welrotec.mobile.core.reflect.support.RegistryResolver;

import java.io.IOException;
import java.util.Hashtable;

public final class ObjectSerializer extends AbstractSerializer {
    private Hashtable serializers = new Hashtable();
    private ReflectorResolver reflectors;

    public ObjectSerializer(ReflectorResolver reflectors) {
        this.reflectors = reflectors;
        // Each id registered here must also exist in TypeTag, since registerDefault and
        // registerWrapped read the tag's class from it. Ids 20 to 27 are the wrapper types, 0 is
        // null, 1 is references, 28 is dates and 30 is strings.
        registerDefault(20);
        registerDefault(21);
        registerDefault(22);
        registerDefault(23);
        registerDefault(24);
        registerDefault(25);
        registerDefault(26);
        registerDefault(27);

        registerDefault(0);
        registerDefault(1);

        registerDefault(28);
        registerDefault(30);

        // Object[].class
        registerClass(60, ClassTypes.booleanClass);
        // Tags 60 to 69 use ObjectArraySerializer with the element class; TypeTag maps these ids
        // to arrays of wrappers, strings and dates.
        registerClass(61, ClassTypes.byteClass);
        registerClass(62, ClassTypes.characterClass);
        registerClass(63, ClassTypes.shortClass);
        registerClass(64, ClassTypes.integerClass);
        registerClass(65, ClassTypes.longClass);
        registerClass(66, ClassTypes.floatClass);
        registerClass(67, ClassTypes.doubleClass);

        registerClass(69, ClassTypes.dateClass);
        registerClass(68, ClassTypes.stringClass);

        // Tags 50 to 57 are the primitive arrays, each built from the array class TypeTag holds
        // for that id.
        registerWrapped(50);
        registerWrapped(51);
        registerWrapped(52);
        registerWrapped(53);
        registerWrapped(54);
        registerWrapped(55);
        registerWrapped(56);
        registerWrapped(57);

        register(80, new VectorSerializer());
        register(81, new HashtableSerializer());
        register(100, new ReflectorSerializer(reflectors));
        register(70, new ArraySerializer(reflectors));
    }

    public ObjectSerializer() {
        this(createResolver());
    }

    private static ReflectorResolver createResolver() {
        RegistryResolver registry = new RegistryResolver();
        registry.register(new ObjectReflector());
        CompositeResolver composite = new CompositeResolver(new ReflectorResolver[]{registry, new NamingConventionResolver()});
        return composite;
    }

    @Override
    public final void writeValue(Object object, SerializationContext context) throws IOException {
        ObjectReference ref = context.findReference(object);

        final Object objectToWrite;
        if (ref != null) {
            //  just write backreference
            objectToWrite = ref;
        } else {
            //  write object
            objectToWrite = object;
        }

        TypeTag tag = TypeTag.forObject(objectToWrite);
        tag.write(context.getOutput());
        // Registering before the body is written means a nested occurrence of the same object,
        // even inside itself, is already found by findReference. For example, a Hashtable mapping
        // "k" to itself is written as tag 81, id 1, size 1, the key, and then the value under tag
        // 1.
        if (tag.isTracked()) {
            ObjectReference ref2 = context.createReference(objectToWrite); //<-- register only possible reference!
            context.getOutput().writeInt(ref2.getRefId().intValue());
        }

        final Serializer serializer = findSerializer(tag);
        if (serializer == null) {
            throw new IllegalStateException("No serializer for tag:'" + tag + "' object:" + object);
        }
        // AbstractSerializer subclasses receive the shared context, so ids, pending ids and class
        // hints carry across nesting.
        if (serializer instanceof AbstractSerializer) {
            ((AbstractSerializer) serializer).writeValue(objectToWrite, context);
        } else {
            serializer.serialize(context.getOutput(), objectToWrite);
        }

        // Clears any hint the body left unconsumed, so it cannot reach the next value and the next
        // pushClassHint does not throw.
        context.popClassHint();
    }

    @Override
    public final Object readValue(SerializationContext context) throws IOException, ClassNotFoundException {
        TypeTag tag = TypeTag.read(context.getInput());

        // The id is parked as pending; the body serializer must bind it to the object it creates.
        if (tag.isTracked()) {
            int pendingId = context.getInput().readInt();
            context.setPendingId(pendingId);
        }
        final Object result;

        final Serializer serializer = findSerializer(tag);
        if (serializer == null) {
            throw new IllegalStateException("No serializer for tag:'" + tag + "'");
        }

        Object deserialized = null;
        if (serializer instanceof AbstractSerializer) {
            deserialized = ((AbstractSerializer) serializer).readValue(context);
        } else {
            deserialized = serializer.deserialize(context.getInput());
        }

        if (tag.isReference()) {
            result = ((ObjectReference) deserialized).getValue();
        } else {
            // A pending id left over after a non-reference value means the body serializer never
            // bound it.
            if (context.hasPendingId()) {
                throw new IllegalStateException("Reference object must consume pending id");
            }
            result = deserialized;
        }
        return result;
    }

    private Serializer findSerializer(TypeTag tag) {
        return (Serializer) serializers.get(new Integer(tag.getTag()));
    }

    private void registerDefault(int tagId) {
        TypeTag tag = TypeTag.forTag(tagId);
        register(tagId, new ValueSerializer(tag.getType()));
    }

    private void registerClass(int tagId, Class objectType) {
        register(tagId, new ObjectArraySerializer(objectType));
    }

    private void registerWrapped(int basicTagId) {
        TypeTag tag = TypeTag.forTag(basicTagId);
        register(basicTagId, new PrimitiveArraySerializer(tag.getType()));
    }

    private void register(int tagid, AbstractSerializer serializer) {
        serializers.put(new Integer(tagid), serializer);
    }
}
