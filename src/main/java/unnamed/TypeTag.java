/*
 * Registry of one-byte type tags. Static tables map tag ids and class names to shared TypeTag
 * instances; forObject picks the tag for a value being written, write emits it, and read turns a
 * byte back into a tag. A tracked tag means an int reference id follows the tag byte in the
 * stream, so writer and reader must agree on each id's tracked flag. Tags 70 and 100 are built per
 * object, since their class is written by the body serializer rather than carried by the tag.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;

/**
 * When serializing, we are interested about optimizations as well. For example, if we have to serialize a string,
 * we interested whatever it is java.lang.String or ObjectReference to it.
 * We can store two different tags for this: String and ObjectReference.
 * But if known tag identifiers are in [0..127] range, than we can encode this as single BYTE value.
 * All big numbers can then be used as tag for object
 */
public final class TypeTag {
    /**
     * Keyed by class name rather than by Class, so lookup matches the exact runtime class name and
     * subclasses of registered types are not matched.
     */
    private static final Hashtable tagsByClass = new Hashtable();
    private static final Hashtable tagsById = new Hashtable();

    /**
     * Declared before the static block, so both exist when it registers them, because static
     * initializers run in text order.
     */
    private static TypeTag NULL_TAG = new TypeTag(0, null);
    private static TypeTag REFERENCE_TAG = new TypeTag(1, ObjectReference.referenceClass);

    private final int tag;
    private final Class type;
    /**
     * Tracked values get a reference id, so later occurrences can be written as back-references.
     */
    private boolean tracked;

    private TypeTag(int tag, Class type) {
        this(tag, type, false);
    }

    private TypeTag(int tag, Class type, boolean tracked) {
        this.tag = tag;
        this.type = type;
        this.tracked = tracked;
    }

    private static void registerTag(int tag, Class type, boolean tracked) {
        register(new TypeTag(tag, type, tracked));
    }

    private static void register(TypeTag tag) {
        tagsById.put(new Integer(tag.tag), tag);
        if (tag.type != null) {
            tagsByClass.put(tag.type.getName(), tag);
        }
    }

    // register default type tags
    static {
        register(NULL_TAG);

        registerTag(30, ClassTypes.stringClass, true);
        registerTag(28, ClassTypes.dateClass, false);

        registerTag(20, ClassTypes.booleanClass, false);
        registerTag(21, ClassTypes.byteClass, false);
        registerTag(22, ClassTypes.characterClass, false);
        registerTag(23, ClassTypes.shortClass, false);
        registerTag(24, ClassTypes.integerClass, false);
        registerTag(25, ClassTypes.longClass, false);
        registerTag(26, ClassTypes.floatClass, false);
        registerTag(27, ClassTypes.doubleClass, false);

        registerTag(50, ClassTypes.booleanArrayClass, true);
        registerTag(51, ClassTypes.byteArrayClass, true);
        registerTag(52, ClassTypes.charArrayClass, true);
        registerTag(53, ClassTypes.shortArrayClass, true);
        registerTag(54, ClassTypes.intArrayClass, true);
        registerTag(55, ClassTypes.longArrayClass, true);
        registerTag(56, ClassTypes.floatArrayClass, true);
        registerTag(57, ClassTypes.doubleArrayClass, true);

        registerTag(68, ClassTypes.stringArrayClass, true);
        registerTag(69, ClassTypes.dateArrayClass, true);

        registerTag(60, ClassTypes.booleanWrapperArrayClass, true);
        registerTag(61, ClassTypes.byteWrapperArrayClass, true);
        registerTag(62, ClassTypes.characterWrapperArrayClass, true);
        registerTag(63, ClassTypes.shortWrapperArrayClass, true);
        registerTag(64, ClassTypes.integerWrapperArrayClass, true);
        registerTag(65, ClassTypes.longWrapperArrayClass, true);
        registerTag(66, ClassTypes.floatWrapperArrayClass, true);
        registerTag(67, ClassTypes.doubleWrapperArrayClass, true);

        registerTag(80, ClassTypes.vectorClass, true);
        registerTag(81, ClassTypes.hashtableClass, true);

        // 70 and 100 have no class, so they enter only tagsById and are never returned by a class
        // lookup.
        registerTag(70, null, true);
        registerTag(100, null, true);

        register(REFERENCE_TAG);
    }

    public final Class getType() {
        return type;
    }

    public final int getTag() {
        return tag;
    }

    public static TypeTag forObject(Object object) {
        TypeTag result;
        if (object == null) {
            result = NULL_TAG;
        } else {
            final Class type = object.getClass();
            result = (TypeTag) tagsByClass.get(type.getName());
            if (result != null) {
                // okey, found tag for simple old object
            } else {
                // Unregistered object arrays get tag 70 with the first element's class, or null
                // when there is none. Every other object gets tag 100 with its own class, and both
                // tags are tracked.
                if (object.getClass().isArray()) {
                    // the component type is taken from the first non-null first element, if any
                    final Object[] arr = (Object[]) object;
                    Class componentType = null;
                    if (arr.length > 0 && arr[0] != null) {
                        componentType = arr[0].getClass();
                    }
                    result = new TypeTag(70, componentType, true);
                } else {
                    // obviously we actually have the object
                    result = new TypeTag(100, object.getClass(), true);
                }
            }
        }
        return result;
    }

    public static TypeTag read(DataInputStream in) throws IOException {
        final byte tag = in.readByte();
        final TypeTag result;

        if (tag == 100 || tag == 70) {
            // there is no tag for object
            // and we do not read objectClass here, this should be done in ReflectorSerializer
            // so we writing object tag with zero object class here
            result = new TypeTag(tag, null, true);
        } else {
            // Other bytes must match a registered id, or reading fails with
            // SerializationException. The result is the shared instance, so its tracked flag
            // decides whether an id is read next.
            result = TypeTag.forTag(tag);
            if (result == null) {
                throw new SerializationException("Undefined tag '" + tag + "' got from stream.");
            }
        }

        return result;
    }

    public final void write(DataOutputStream out) throws IOException {
        // writeByte keeps the low eight bits, and every registered id lies between 0 and 100, so
        // each one survives readByte unchanged; for example, 81 is written and read back as 81.
        out.writeByte(tag);
    }

    public final boolean isReference() {
        // Tag 1 marks a back-reference to an object already written.
        return tag == 1;
    }

    public final boolean isTracked() {
        return tracked;
    }

    public static TypeTag forTag(int referenceTagValue) {
        return (TypeTag) tagsById.get(new Integer(referenceTagValue));
    }

    @Override
    public final boolean equals(Object o) {
        final boolean result;
        if (this == o) {
            result = true;
        } else if (o == null || getClass() != o.getClass()) {
            result = false;
        } else {
            final TypeTag that = (TypeTag) o;
            if (tag != that.tag) {
                result = false;
            } else if (type != null ? !type.equals(that.type) : that.type != null) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int result = tag;
        // For example, NULL_TAG has tag 0 and no class, giving 0, while tag 20 gives 620 plus the
        // class hash.
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "TypeTag [tag:" + tag + " type:" + type + "]";
    }
}
