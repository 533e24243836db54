/*
 * Runtime-retained marker that ServiceInjectionHandler reads to fill annotated fields with
 * application services.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for injecting service into field or variable.
 */
@Injectable
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.LOCAL_VARIABLE})
public @interface InjectService {
    // Left at DefaultType, the field's declared type picks the service; any other class overrides
    // it.
    Class type() default DefaultType.class;
}
