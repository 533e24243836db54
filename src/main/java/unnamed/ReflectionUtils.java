/*
 * Static helpers for reflective creation, string splitting, copying a Vector into an array, and
 * null-or-empty checks on strings. Creation failures are rethrown as WrappedCauseException with
 * the original exception as cause.
 */
package unnamed;

import java.util.Vector;

public final class ReflectionUtils {
    static {
        String[] commandTypes = {"n/a", "SCREEN", "BACK", "CANCEL", "OK", "HELP", "STOP", "EXIT", "ITEM"};
    }

    /**
     * Only static members; the class is never instantiated.
     */
    private ReflectionUtils() {
    }

    /**
     * Needs an accessible no-argument constructor. The message embeds the caught exception's text
     * rather than the class name.
     */
    public static Object instantiate(Class type) {
        Object instance;
        try {
            instance = type.newInstance();
        } catch (InstantiationException e) {
            throw new WrappedCauseException(new StringBuffer().append("Can't create object of class  ").append(e)
                .toString(), e);
        } catch (IllegalAccessException e) {
            throw new WrappedCauseException(new StringBuffer().append("Can't create object of class  ").append(e)
                .toString(), e);
        }
        return instance;
    }

    /**
     * A missing class gives WrappedCauseException naming it; creation failures come from
     * instantiate unchanged.
     */
    public static Object instantiateByName(String className) {
        Object instance;
        try {
            Class type = Class.forName(className);
            instance = instantiate(type);
        } catch (ClassNotFoundException e) {
            throw new WrappedCauseException(new StringBuffer().append("Can't create object of class  ").append(className)
                .toString(), e);
        }
        return instance;
    }

    /**
     * Every character in delims acts as a separator, and tokens are trimmed, with empty ones
     * dropped. For example, split(" a, ,b;c ", ",;") gives ["a", "b", "c"].
     */
    public static String[] split(String source, String delims) {
        Vector lines = new Vector();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if (delims.indexOf(c) != -1) {
                String item = sb.toString().trim();
                if (item.length() > 0) {
                    lines.addElement(item);
                }
                // A fresh buffer starts the next token after each separator.
                sb = new StringBuffer();
            } else {
                sb.append(c);
            }
        }
        // Handles the text after the last separator, which no separator ever flushes.
        String item = sb.toString().trim();
        if (item.length() > 0) {
            lines.addElement(item);
        }
        return toStringArray(lines);
    }

    public static Object[] copyToArray(Vector source, Object[] array) {
        // The array must have exactly the Vector's size, checked with checkArgument. It is filled
        // in place and returned; elements that do not fit the array's component type throw
        // ArrayStoreException.
        DatabaseSession.checkArgument((source.size() == array.length),
            new StringBuffer().append("Array length '").append(array.length)
            .append("' doesn't match vector size '").append(source.size()).append("'").toString());
        for (int i = 0; i < source.size(); i++) {
            array[i] = source.elementAt(i);
        }
        return array;
    }

    /**
     * The cast is sound for split, which stores only Strings in the Vector.
     */
    private static String[] toStringArray(Vector vector) {
        String[] result = new String[vector.size()];
        for (int i = 0; i < vector.size(); i++) {
            result[i] = (String) vector.elementAt(i);
        }
        return result;
    }

    /**
     * Blank covers null and whitespace-only text; empty covers only null and "". For example, " "
     * is blank but not empty.
     */
    public static boolean isBlank(String string) {
        return (null == string) || ("".equals(string.trim()));
    }

    public static boolean isEmpty(String string) {
        return (null == string) || ("".equals(string));
    }    
}
