/*
 * Builds message ids from a prefix, a hyphen and a hexadecimal counter; for example, prefix msg
 * with counter 26 gives msg-1a. The counter is static, so all instances share one sequence, and
 * nextId locks the class so that increments from different instances cannot collide.
 */
package com.welrotec.mcdn.transport.messaging;

/**
 * Utility class for generating message ids.
 *
 */
public class IdGenerator {
    /**
     * Secondary part of the ID.
     */
    private static int counter;
    
    /**
     * Prefix of the ID.
     */
    private String prefix;
    
    /**
     * Default constructor.
     *
     */
    public IdGenerator() {
    }
    
    /**
     * Constructor with predefined prefix.
     *
     * @param prefix Prefix for Id.
     */
    public IdGenerator(final String prefix) {
        this.prefix = prefix;
    }
    
    /**
     * Returns new unique id.
     *
     * @return New unique id.
     */
    public synchronized String nextId() {
        synchronized (IdGenerator.class) {
            // With the no-arg constructor, prefix stays null, which StringBuffer appends as the
            // text null. Past Integer.MAX_VALUE the counter wraps negative, and toHexString prints
            // it unsigned, e.g. 80000000.
            return new StringBuffer().append(prefix).append('-').append(Integer.toHexString(counter++)).toString();
        }
    }

    /**
     * Returns true if string is null or blank. Utility method.
     *
     * @param str String to check for null or blank.
     * @return Boolean result. True if string is null or blank.
     */
    public static boolean isBlank(final String str) {
        // Strings holding only whitespace count as blank because of the trim.
        return str == null || "".equals(str.trim());
    }
}
