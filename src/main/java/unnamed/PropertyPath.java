/*
 * Field annotation kept at runtime, which JsonMapper reads; both defaults are marker values
 * meaning the field's own name and its declared type.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PropertyPath {
    String path() default "FIELD_NAME";

    /**
     * An annotation default can't be null, so PropertyPath.class itself serves as the "no type
     * given" marker.
     */
    Class type() default PropertyPath.class;
}
