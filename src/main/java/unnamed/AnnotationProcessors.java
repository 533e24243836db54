/*
 * Holds one shared, fixed-size list of seven processors, one per supported annotation, which
 * getProcessors returns in this order.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class AnnotationProcessors {
    private static final List processors = Arrays.asList(new AnnotationInjector[]{
            new InjectViewProcessor(), new OnClickProcessor(),
            new OnCheckedChangeProcessor(), new OnItemClickProcessor(),
            new OnItemSelectedProcessor(), new OnNothingSelectedProcessor(),
            new OnMenuItemClickProcessor()});

    public static List getProcessors() {
        return processors;
    }
}
