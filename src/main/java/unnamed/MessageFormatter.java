/*
 * Combines two roles. Instances are ConverterMappings that hold a source accessor, a target
 * accessor and an optional converter. The static format fills each "{}" anchor in a pattern with
 * the next argument, left to right, and renders every argument through appendObject. appendObject
 * handles null, a toString that throws, primitive arrays, and nested object arrays with cycle
 * detection. AndroidLogger builds its parameterised messages with format and reads only the
 * resulting text.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Formats messages according to very simple substitution rules. Substitutions
 * can be made 1, 2 or more arguments.
 * <p/>
 * <p>
 * For example,
 * <p/>
 * <pre>
 * MessageFormatter.format(&quot;Hi {}.&quot;, new Object[] {&quot;there&quot;})
 * </pre>
 * <p/>
 * will return a message with the string "Hi there.".
 * <p/>
 * <p>
 * The {} pair is called the <em>formatting anchor</em>. It serves to designate
 * the location where arguments need to be substituted within the message
 * pattern.
 * <p/>
 * <p>
 * In case your message contains the '{' or the '}' character, you do not have
 * to do anything special unless the '}' character immediately follows '{'. For
 * example,
 * <p/>
 * <pre>
 * MessageFormatter.format(&quot;Set {1,2,3} is not equal to {}.&quot;, new Object[] {&quot;1,2&quot;});
 * </pre>
 * <p/>
 * will return a message with the string "Set {1,2,3} is not equal to 1,2.".
 * <p/>
 * <p>
 * <p>
 * The escaping behavior just described can be overridden by escaping the escape
 * character '\'. Calling
 * <p/>
 * <pre>
 * MessageFormatter.format(&quot;File name is C:\\\\{}.&quot;, new Object[] {&quot;file.zip&quot;});
 * </pre>
 * <p/>
 * will return a message with the string "File name is C:\file.zip.".
 *
 */
public class MessageFormatter implements ConverterMapping {
    /**
     * The two- and three-argument constructors require a non-null source; the no-argument
     * constructor leaves it null.
     */
    private Accessor source;
    private Accessor target;
    /**
     * May be null: the two-argument constructor passes null for it.
     */
    private Converter converter;


    @Override
    public Accessor getSource() {
        return source;
    }

    @Override
    public Accessor getTarget() {
        return target;
    }

    @Override
    public Converter getConverter() {
        return converter;
    }

    /**
     * source and target are checked with QueryHelper.checkNotNull before any field is set;
     * converter is stored without a check.
     */
    public MessageFormatter(Accessor source, Accessor target, Converter converter) {
        QueryHelper.checkNotNull(source, "source");
        QueryHelper.checkNotNull(target, "target");

        this.source = source;
        this.target = target;
        this.converter = converter;
    }

    public MessageFormatter(Accessor source, Accessor target) {
        this(source, target, null);
    }

    /**
     * Leaves source, target and converter all null.
     */
    public MessageFormatter() {
    }

    /**
     * Formats a message according to the rules of the {@link MessageFormatter}.
     * This method will perform substitution for the '{}' pair i.e. the
     * formatting anchors which may appear in the message pattern.
     *
     * @param messagePattern
     *            the message pattern containing the formatting anchors.
     * @param arguments
     *            an array of arguments to be substituted in place of formatting
     *            anchors
     * @return The formatted message
     */
    final public static FormattedMessage format(String messagePattern,
                                                Object[] arguments) {

        // the last argument is treated as a throwable candidate
        Throwable throwableCandidate;
        // Only the last argument can be the throwable candidate. With ["a", ex] the candidate is
        // ex; with [ex, "a"] there is none. Null or empty arrays never have one.
        if (arguments != null && arguments.length != 0) {
            final Object lastEntry = arguments[arguments.length - 1];
            if (lastEntry instanceof Throwable) {
                throwableCandidate = (Throwable) lastEntry;
            } else {
                throwableCandidate = null;
            }
        } else {
            throwableCandidate = null;
        }

        FormattedMessage ret;

        // A null pattern skips all substitution, and the message stays null.
        if (messagePattern == null) {
            ret = new FormattedMessage(null, arguments, throwableCandidate);
        } else if (arguments == null) {
            ret = new FormattedMessage(messagePattern);
        } else {

            // The buffer is sized to the pattern length plus room for the argument text, and grows
            // if more is needed.
            StringBuffer sbuf = new StringBuffer(messagePattern.length() + 50);

            int j;
            // start of the part of the pattern not yet copied
            int l = 0;

            // Each pass consumes one argument. It finds the next "{}" at or after l, copies the
            // text before it, appends the argument, and moves l past the anchor. "Hi {} and {}"
            // with ["A","B"] gives "Hi A and B". Anchors left when the arguments run out stay
            // literal: "x={} y={}" with [1] gives "x=1 y={}".
            for (j = 0; j < arguments.length; j++) {
                int i = messagePattern.indexOf("{}", l);
                if (i == -1) {
                    // no more variables
                    if (l == 0) { // this is a simple string
                        return new FormattedMessage(messagePattern,
                                arguments,
                                throwableCandidate);
                    } else { // add the tail string which contains no variables and return
                        // Arguments beyond the last anchor are dropped: "x={}" with [1, 2] gives
                        // "x=1".
                        sbuf.append(messagePattern.substring(l,
                                messagePattern.length()));
                        return new FormattedMessage(sbuf.toString(),
                                arguments, throwableCandidate);
                    }
                } else {
                    // A single backslash before "{}" escapes it. The backslash is dropped, "{" is
                    // copied, and l moves to the "}", so the next search starts there. For "a \{}
                    // b" with ["z"] the result is "a {} b", and "z" is never used.
                    if (i != 0 && messagePattern.charAt(i - 1) == '\\') {
                        if (!(i >= 2 && messagePattern.charAt(i - 2) == '\\')) {
                            j--; // the '{' was escaped, so this argument is not consumed
                            sbuf.append(messagePattern.substring(l, i - 1));
                            sbuf.append('{');
                            l = i + 1;
                            continue;
                        }
                        // Two backslashes before "{}" mean a literal backslash followed by a real
                        // anchor. One backslash is kept and the argument is substituted: "C:\\{}"
                        // with ["f"] gives "C:\f".
                        sbuf.append(messagePattern.substring(l, i - 1));
                        appendObject(sbuf, arguments[j], new HashMap());
                        l = i + 2;
                        continue;
                    }
                }

                sbuf.append(messagePattern.substring(l, i));
                // Each argument gets a fresh seen map, so cycle detection covers only that
                // argument's own nesting.
                appendObject(sbuf, arguments[j], new HashMap());
                l = i + 2;
            }
            // append the characters following the last {} pair.
            sbuf.append(messagePattern.substring(l, messagePattern.length()));
            if (j < arguments.length-1) {
                ret = new FormattedMessage(sbuf.toString(),
                        arguments, throwableCandidate);
            } else {
                ret = new FormattedMessage(sbuf.toString(),
                        arguments, null);
            }
        }

        return ret;
    }

    /**
     * Renders one value: null as "null", non-arrays through toString, and arrays element by
     * element in brackets. A toString that throws is reported on standard error with its stack
     * trace and replaced by "[FAILED toString()]", so one bad argument does not abort the whole
     * message.
     */
    private static void appendObject(StringBuffer sbuf, Object o,
                                     Map seenMap) {
        if (o == null) {
            sbuf.append("null");
            return;
        }
        if (!o.getClass().isArray()) {
            try {
                sbuf.append(o.toString());
            } catch (Throwable t) {
                System.err
                        .println("SLF4J: Failed toString() invocation on an object of type ["
                                + o.getClass().getName() + "]");
                t.printStackTrace();
                sbuf.append("[FAILED toString()]");
            }
        } else {
            // it's an array
            if (o instanceof boolean[]) {
                booleanArrayAppend(sbuf, (boolean[]) o);
            } else if (o instanceof byte[]) {
                byteArrayAppend(sbuf, (byte[]) o);
            } else if (o instanceof char[]) {
                charArrayAppend(sbuf, (char[]) o);
            } else if (o instanceof short[]) {
                shortArrayAppend(sbuf, (short[]) o);
            } else if (o instanceof int[]) {
                intArrayAppend(sbuf, (int[]) o);
            } else if (o instanceof long[]) {
                longArrayAppend(sbuf, (long[]) o);
            } else if (o instanceof float[]) {
                floatArrayAppend(sbuf, (float[]) o);
            } else if (o instanceof double[]) {
                doubleArrayAppend(sbuf, (double[]) o);
            } else {
                objectArrayAppend(sbuf, (Object[]) o, seenMap);
            }
        }
    }

    /**
     * seenMap holds the arrays currently being rendered on the path down from the top-level
     * argument, and an array met again inside itself prints as "[...]". Arrays compare by
     * identity, so two arrays with equal content are not confused. An array a whose only element
     * is a renders as "[[...]]".
     */
    private static void objectArrayAppend(StringBuffer sbuf, Object[] a,
                                          Map seenMap) {
        sbuf.append('[');
        if (!seenMap.containsKey(a)) {
            seenMap.put(a, null);
            final int len = a.length;
            for (int i = 0; i < len; i++) {
                appendObject(sbuf, a[i], seenMap);
                if (i != len - 1)
                    sbuf.append(", ");
            }
            // allow repeats in siblings
            seenMap.remove(a);
        } else {
            sbuf.append("...");
        }
        sbuf.append(']');
    }

    /**
     * Each primitive helper writes "[", then the elements separated by ", ", then "]". {true,
     * false} gives "[true, false]", and an empty array gives "[]".
     */
    private static void booleanArrayAppend(StringBuffer sbuf, boolean[] a) {
        sbuf.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            sbuf.append(a[i]);
            if (i != len - 1)
                sbuf.append(", ");
        }
        sbuf.append(']');
    }

    /**
     * Bytes print as signed decimals, so (byte) 0xFF appears as -1.
     */
    private static void byteArrayAppend(StringBuffer sbuf, byte[] a) {
        sbuf.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            sbuf.append(a[i]);
            if (i != len - 1)
                sbuf.append(", ");
        }
        sbuf.append(']');
    }

    /**
     * chars are appended as characters, not as numbers: {'a','b'} gives "[a, b]".
     */
    private static void charArrayAppend(StringBuffer sbuf, char[] a) {
        sbuf.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            sbuf.append(a[i]);
            if (i != len - 1)
                sbuf.append(", ");
        }
        sbuf.append(']');
    }

    private static void shortArrayAppend(StringBuffer sbuf, short[] a) {
        sbuf.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            sbuf.append(a[i]);
            if (i != len - 1)
                sbuf.append(", ");
        }
        sbuf.append(']');
    }

    private static void intArrayAppend(StringBuffer sbuf, int[] a) {
        sbuf.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            sbuf.append(a[i]);
            if (i != len - 1)
                sbuf.append(", ");
        }
        sbuf.append(']');
    }

    private static void longArrayAppend(StringBuffer sbuf, long[] a) {
        sbuf.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            sbuf.append(a[i]);
            if (i != len - 1)
                sbuf.append(", ");
        }
        sbuf.append(']');
    }

    private static void floatArrayAppend(StringBuffer sbuf, float[] a) {
        sbuf.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            sbuf.append(a[i]);
            if (i != len - 1)
                sbuf.append(", ");
        }
        sbuf.append(']');
    }

    private static void doubleArrayAppend(StringBuffer sbuf, double[] a) {
        sbuf.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            sbuf.append(a[i]);
            if (i != len - 1)
                sbuf.append(", ");
        }
        sbuf.append(']');
    }
}
