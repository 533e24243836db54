/*
 * Collects the annotations on a reflected element whose own annotation type carries Injectable,
 * returning them in a new list that is empty when none match; the two int fields are plain holders
 * set by the second constructor.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.util.ArrayList;
import java.util.List;

public class AnnotationUtils {
    public int first;
    public int second;

	public AnnotationUtils() {
    }
    
	public AnnotationUtils(int first, int second) {
		this.first = first;
		this.second = second;
	}

	public static List<Annotation> getMarkedAnnotations(AnnotatedElement annotatedElem) {
        final List<Annotation> result = new ArrayList<Annotation>();
        final Annotation[] annotations = annotatedElem.getAnnotations();
        for (Annotation annotation : annotations) {
            if(annotation.annotationType().getAnnotation(Injectable.class) != null) {
                result.add(annotation);
            }
        }

        return result;
    }
}
