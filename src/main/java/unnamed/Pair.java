package unnamed;

/**
 * Pair of possibly null objects compared by value: equal when both parts are equal, null matching
 * null.
 */
public final class Pair {
    private Pair(Object object1, Object object2) {
        first = object1;
        second = object2;
    }

    private Object first;
    private Object second;
    
    public static Pair of(Object object1, Object object2) {
        return new Pair(object1, object2);
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o == null) {
                return false;
            } else if (getClass() != o.getClass()) {
                return false;
            } else {
                Pair other = (Pair) o;
                if (first == null) {
                    if (other.first != null)
                        return false;
                } else if (!first.equals(other.first))
                    return false;
                if (second == null) {
                    if (other.second != null)
                        return false;
                } else if (!second.equals(other.second))
                    return false;
                return true;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (first == null ? 0 : first.hashCode());
        return result * prime + (second == null ? 0 : second.hashCode());
    }
}
