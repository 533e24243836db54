/*
 * Per-call state shared by the root serializer and every nested serializer. It holds the single
 * stream for the current direction, the table of object references, the pending id that links an
 * id read from the stream to the object later created for it, and a one-slot class hint. Each
 * constructor builds it for one direction only, and the getter for the other stream throws
 * IllegalStateException.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Hashtable;
import java.util.Vector;

public class SerializationContext {
    private Class classHint;
    /**
     * Every reference is kept by id. Strings are also keyed by value in stringReferences, and all
     * other objects go into unkeyedReferences, where they are matched by identity.
     */
    private Hashtable referencesById;
    private Vector unkeyedReferences;
    private Hashtable stringReferences;

    /**
     * -1 means no id is pending; write-side ids start at 1 and count up.
     */
    private int pendingId;
    private int nextId;
    private AbstractSerializer serializer;
    private DataInputStream input;
    private DataOutputStream output;

    public SerializationContext() {
    }

    public SerializationContext(AbstractSerializer rootSerializer, DataInputStream in) {
        referencesById = new Hashtable();
        unkeyedReferences = new Vector();
        stringReferences = new Hashtable();
        pendingId = -1;
        nextId = 1;
        QueryHelper.checkNotNull(rootSerializer, "rootSerializer");
        QueryHelper.checkNotNull(in, "in");
        serializer = rootSerializer;
        input = in;
    }

    public SerializationContext(AbstractSerializer rootSerializer, DataOutputStream out) {
        referencesById = new Hashtable();
        unkeyedReferences = new Vector();
        stringReferences = new Hashtable();
        pendingId = -1;
        nextId = 1;
        QueryHelper.checkNotNull(rootSerializer, "rootSerializer");
        QueryHelper.checkNotNull(out, "out");
        this.serializer = rootSerializer;
        output = out;
    }

    public final AbstractSerializer getSerializer() {
        return serializer;
    }

    public final DataOutputStream getOutput() {
        if (output == null) {
            throw new IllegalStateException("No output stream!");
        }
        return output;
    }

    public final DataInputStream getInput() {
        if (input == null) {
            throw new IllegalStateException("No input stream!");
        }
        return input;
    }

    public final ObjectReference findReference(Object object) {
        final ObjectReference result;

        // Strings match by equals through the hashtable, so two distinct but equal strings share
        // one reference. Other objects match by identity in a linear scan, so two equal but
        // distinct Vectors are written separately.
        if (object instanceof String) {
            result = (ObjectReference) stringReferences.get(object);
        } else {
            int refid = -1;
            ObjectReference element = null;
            for (int i = 0; i < unkeyedReferences.size(); i++) {
                element = (ObjectReference) unkeyedReferences.elementAt(i);
                if (object == element.getValue()) {     // identity, not equals()
                    refid = i;
                    break;
                }
            }
            if (refid != -1) {
                result = element;
            } else {
                result = null;
            }
        }
        return result;
    }

    /**
     * Returns ref for obj with refId, or null if not found.
     */
    public final ObjectReference findReferenceById(int refId) {
        return (ObjectReference) referencesById.get(new Integer(refId));
    }

    /**
     * Creates object reference, register it and returns it.
     */
    public final ObjectReference createReference(Object object) {
        // The post-increment hands out 1, 2, 3 and so on in creation order.
        return addReference(new ObjectReference(new Integer(nextId++), object));
    }

    public final void setPendingId(int id) {
        // Only one id may wait at a time; bindPendingId must consume it before the next tracked
        // value is read.
        QueryHelper.checkState(pendingId == -1, "Pending id already set! " + pendingId);
        pendingId = id;
    }

    public final void bindPendingId(Object o) {
        // Attaches the pending id to the newly created object and resets it to -1, so the root
        // serializer's leftover check passes.
        QueryHelper.checkState(pendingId != -1, "No pending id for " + o);
        addReference(new ObjectReference(new Integer(pendingId), o));
        pendingId = -1;
    }

    private ObjectReference addReference(ObjectReference objRef) {
        referencesById.put(objRef.getRefId(), objRef);
        if (objRef.getValue() instanceof String) {
            stringReferences.put(objRef.getValue(), objRef);
        } else {
            unkeyedReferences.addElement(objRef);
        }
        return objRef;
    }

    public final boolean hasPendingId() {
        return pendingId != -1;
    }


    public final void pushClassHint(Class aType) {
        // Single slot: a hint must be popped before another is pushed, and popClassHint returns
        // null when none is set.
        if (classHint != null) {
            throw new IllegalStateException("Incorrect API usage. An attempt to push class hint '" + aType + "' " +
                    "while old hint isn't consumed: '" + classHint + "'");
        }
        classHint = aType;
    }

    public final Class popClassHint() {
        Class result = classHint;
        classHint = null;
        return result;
    }
}
