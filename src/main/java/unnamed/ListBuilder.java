/*
 * Fluent helper that appends to a caller-supplied list or a new ArrayList; add returns the
 * builder, so calls chain.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListBuilder {
    private List list;

    public ListBuilder(List list) {
        QueryHelper.checkNotNull(list, "List must not be null!", new Object[] {
        });
        // The list is kept by reference, not copied, so every add shows up in the caller's list.
        this.list = list;
    }

    public ListBuilder() {
        this(new ArrayList());
    }

    public final ListBuilder add(Object object) {
        list.add(object);
        return this;
    }
}
