/*
 * Fixed set of property names that DynamicModelView skips, including its own "rendered" marker.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import java.util.Arrays;
import java.util.HashSet;

final class IgnoredFieldNames extends HashSet {

    IgnoredFieldNames() {
        addAll(Arrays.asList("localObjectId", "detailLevel", "systemId", "id",
                "serialVersionUID", "rendered"));
    }
}
