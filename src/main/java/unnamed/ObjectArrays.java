/*
 * Compares two object arrays element by element, treating the same reference, including two nulls,
 * as equal.
 */
package unnamed;

public final class ObjectArrays {
    public static boolean arraysEqual(Object[] first, Object[] second) {
        if (first == second) {
            return true;
        }
        if ((first == null) || (second == null)) {
            return false;
        }
        int length = first.length;
        if (second.length != length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            Object firstElement = first[i];
            Object secondElement = second[i];
            // Null elements match only null; otherwise equals decides. For example, {"a", null}
            // matches {"a", null} but not {"a", "b"}.
            if (firstElement == null ? secondElement != null : !firstElement.equals(secondElement)) {
                return false;
            }
        }
        return true;
    }
}
