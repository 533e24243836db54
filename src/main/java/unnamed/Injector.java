/*
 * Reflection-driven dispatcher that runs registered AnnotationInjectors over an object's annotated
 * members. inject picks a start type and walks from it toward the request's default type. At each
 * level, fields and then methods are checked, and every annotation that AnnotationUtils reports as
 * marked is sent to the injector registered for its exact type. The request's object, not the
 * injected object, is passed to each injector as context.
 */
package unnamed;

import com.welrotec.mcdn.transport.serialization.javame.DefaultReflector;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Injector {

    /**
     * One injector per annotation type.
     */
    private Map<Class<? extends Annotation>, AnnotationInjector> injectors;

    public Injector() {
    }

    public Injector(List<AnnotationInjector> injectors) {
        this.injectors = new HashMap<Class<? extends Annotation>, AnnotationInjector>();
        registerAll(injectors);
    }
    
    public Injector(AnnotationInjector... injectors) {
        this(Arrays.asList(injectors));
    }

    public void register(AnnotationInjector injector) {
        // Registering a second injector for the same annotation type replaces the first.
        injectors.put(injector.getAnnotationType(), injector);
    }
    
    public void registerAll(List<AnnotationInjector> injectors) {
        for (AnnotationInjector injector : injectors) {
            register(injector);
        }
    }
    
    public void inject(Object object, InjectionRequest request) {
        // An explicit request type wins; otherwise the walk starts at the object's runtime class.
        Class<?> type = 
            request.hasType() 
                ? request.getType() 
                : object.getClass();
                
        injectClass(object, type, request);
    }

    private void injectClass(Object object, Class<?> type, InjectionRequest request) {
        // The walk stops before reaching the default type, which is Object unless changed, so that
        // type's own members are never processed; null ends the walk past the top of the
        // hierarchy.
        for (; 
             type != null && (type != request.getDefaultType());
             type = type.getSuperclass()) 
        {
            
            // Each type visited must be one the object is an instance of; a request type unrelated
            // to the object fails this check.
            QueryHelper.checkArgument(type.isInstance(object), 
                    "Illegal API usage. Object '%s' is not an instance of '%s'", 
                    object, type.getName());
            
            for (Field field : type.getDeclaredFields()) {
                List<Annotation> markedAnnotations = AnnotationUtils.getMarkedAnnotations(field);
                for (Annotation annotation : markedAnnotations) {
                    injectElement(object, field, annotation, request);
                }
            }

            for (Method method : type.getDeclaredMethods()) {
                List<Annotation> markedAnnotations = AnnotationUtils.getMarkedAnnotations(method);
                for (Annotation annotation : markedAnnotations) {
                    injectElement(object, method, annotation, request);
                }
            }
            
            // By default the walk ends after the first type.
            if (!request.isIncludeSuperclasses()) { 
                // Without includeSuperclasses, only the start type's declared members are handled.
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void injectElement(Object object, AnnotatedElement annotatedElement,
                               Annotation annotation, InjectionRequest request)
    {

        Class<? extends Annotation> annotationType = annotation.annotationType();

        // Lookup uses annotationType(), so an injector must be registered for that exact
        // annotation class.
        AnnotationInjector annotationInjector = injectors.get(annotationType);

        if (annotationInjector == null) {
            // A marked annotation with no registered injector aborts with IllegalStateException;
            // members already processed keep their injections.
            throw new IllegalStateException(String.format(
                    "Injection annotation '%s' has no corresponding injector!",
                    annotation.getClass().getName()));
        }

        annotationInjector.inject(object, annotatedElement, annotation, request.getObject());
    }

    /**
     * Static factory unrelated to the injector map: it wraps a new DefaultReflector in an
     * ObjectSerializer.
     */
    public static Serializer createDefaultInjector() {
        
        DefaultReflector objReflector = new DefaultReflector();
        return new ObjectSerializer(objReflector);
        
    }
    
}
