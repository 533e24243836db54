/*
 * Immutable parsed form of one path segment; only parse creates instances, and toString turns a
 * segment back into text. An index of -1 marks a plain key, any other index an array element.
 */
package unnamed;

/**
 * One segment of a JSON property path: "key" or "key[3]" (an element of the array under key).
 */
public final class PathSegment {
    private final String key;
    private final int index;

    private PathSegment(String key, int index) {
        this.key = key;
        this.index = index;
    }

    /**
     * A segment without brackets gives an index of -1, that is, no array element.
     */
    public static PathSegment parse(String raw) {
        QueryHelper.checkNotNull(raw, "Path segment must not be null!");
        int open = raw.indexOf('[');
        if (open < 0) {
            return new PathSegment(raw, -1);
        }
        // A segment with an opening bracket but no closing one, such as "items[3", is rejected
        // here.
        QueryHelper.checkArgument(raw.endsWith("]"), "Invalid path segment: '%s'", raw);
        // "items[3]" gives key "items" and index 3; spaces inside the brackets are trimmed, while
        // a non-numeric index such as "items[x]" throws NumberFormatException.
        return new PathSegment(raw.substring(0, open), Integer.parseInt(raw.substring(open + 1, raw.length() - 1).trim()));
    }

    public final String getKey() {
        return key;
    }

    public final boolean isArray() {
        return index >= 0;
    }

    public final int getIndex() {
        return index;
    }

    @Override
    public final String toString() {
        // Prints the normalised form, so "a[ 3 ]" prints as "a[3]".
        return isArray() ? key + "[" + index + "]" : key;
    }
}
