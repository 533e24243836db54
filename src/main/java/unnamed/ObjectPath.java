/*
 * Dotted path of name segments, outermost first, held in the caller's array without copying, so
 * later changes to that array show through. Equality and hash compare the segments element by
 * element.
 */
package unnamed;

import java.util.Arrays;

public final class ObjectPath {
    private String[] segments;

    public ObjectPath(String[] aPath) {
        QueryHelper.checkNotNull(aPath, "path", new Object[0]);
        segments = aPath;
    }

    public final int size() {
        return segments.length;
    }

    public final String leaf() {
        // An empty path has no leaf and gives null.
        return segments.length <= 0 ? null : segments[segments.length - 1];
    }

    /**
     * Index 0 is the first, outermost segment.
     */
    public final String getAncestor(int index) {
        QueryHelper.checkArgument(index >= 0, "ancestor index must be >= 0", new Object[0]);
        QueryHelper.checkArgument(index <= segments.length, "ancestor index must be <= than path size.", new Object[0]);
        return segments[index];
    }

    @Override
    public final String toString() {
        // Segments are joined with dots, so {"a","b","c"} becomes "a.b.c" and a single segment
        // comes back without a dot.
        String[] seg = this.segments;
        int len = segments.length;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < len; i++) {
            sb.append(seg[i]);
            if (i < len - 1) {
                sb.append(".");
            }
        }
        return sb.toString();
    }

    @Override
    public final boolean equals(Object o) {
        final boolean result;
        if (this == o) {
            result = true;
        } else if (o == null || getClass() != o.getClass()) {
            result = false;
        } else {
            final ObjectPath that = (ObjectPath) o;
            result = Arrays.equals(this.segments, that.segments);
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(segments);
    }
}
