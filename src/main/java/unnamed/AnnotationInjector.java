/*
 * Contract for a handler bound to one annotation type; Injector keys its registry by
 * getAnnotationType and calls inject for each matching member.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;

public interface AnnotationInjector {

    Class<? extends Annotation> getAnnotationType();

    void inject(Object object, AnnotatedElement target,
                Annotation annotation, Object context);
    
}
