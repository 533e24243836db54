package ru.drasanor.mobilebanking.dynamic.model;

import unnamed.DatabaseSession;
import unnamed.ReflectionUtils;

/**
 * Represents path to a property of a dynamic model.
 */
public final class PropertyPath {

    /**
     * Parses specified property path and returns an object representing it.
     *
     * @param complexProperty Property path.
     * @return The representation of the path (never {@code null}).
     * @throws IllegalArgumentException If argument {@code complexProperty} is {@code null}.
     */
    public static PropertyPath parse(final String complexProperty) {
        // Splits on "."; "a.b.c" gives segments a, b, c. size, parent and last all depend on this
        // split.
        DatabaseSession.checkNotNull(complexProperty, "complexProperty");
        String[] path = ReflectionUtils.split(complexProperty, ".");
        return new PropertyPath(path);
    }

    private String[] segments;

    /**
     * @param segments Property name segments.
     * @throws IllegalArgumentException If argument {@code segments} is {@code null}.
     */
    private PropertyPath(final String[] segments) {
        super();
        DatabaseSession.checkNotNull(segments, "path");
        // Stores the array without copying; instances come only from parse and head.
        this.segments = segments;
    }

    /**
     * @return Number of segments.
     */
    public final int size() {
        return this.segments.length;
    }

    /**
     * @return {@code true} if the path contains more than one segment and {@code false} - otherwise.
     */
    public final boolean isNested() {
        return this.segments.length > 1;
    }

    /**
     * @return The parent path.
     */
    public final PropertyPath parent() {
        // For "a.b.c" returns "a.b". Needs at least one segment; with none the head size is -1 and
        // array creation fails.
        return this.head(this.segments.length - 1);
    }

    /**
     * @param segmentCount Number of segments in new head.
     * @return New path containing the first {@code segmentCount} segments of this path.
     * @throws IndexOutOfBoundsException If {@code segmentCount} is greater than {@code this.size()}.
     */
    public final PropertyPath head(final int segmentCount) {
        // Copies, so the new path never shares its array with this one. A segmentCount above size
        // makes arraycopy throw.
        String[] path = new String[segmentCount];
        String [] src = this.segments;
        System.arraycopy(src, 0, path, 0, segmentCount);
        return new PropertyPath(path);
    }

    /**
     * @return Last segment.
     */
    public final String last() {
        // Throws ArrayIndexOutOfBoundsException on a path with no segments.
        return this.segments[this.segments.length - 1];
    }

    /**
     * @return i-th segment.
     */
    public final String segment(int i) {
        return this.segments[i];
    }


    /**
     * @see Object#toString()
     */
    public final String toString() {
        String[] path = this.segments;
        int pathSize = this.segments.length;
        StringBuffer b = new StringBuffer();
        // Joins with "." and no trailing dot: segments a, b give "a.b", the same form parse
        // accepts.
        for (int i = 0; i < pathSize; i++) {
            b.append(path[i]);
            if (i < pathSize - 1) {
                b.append(".");
            }

        }
        return b.toString();

    }

}
