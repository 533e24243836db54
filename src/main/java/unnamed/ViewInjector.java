package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.Menu;
import android.view.View;

public final class ViewInjector {
    
    /**
     * One shared Injector, built once at class initialisation from
     * AnnotationProcessors.getProcessors().
     */
    private static final Injector injector = 
        new Injector(AnnotationProcessors.getProcessors());
    
    /**
     * Scans the activity's own class and uses the activity as the context handed to each
     * AnnotationInjector.
     */
    public static void inject(Activity activity) {
        
        Class<?> type = activity.getClass();
        inject(activity, new InjectionRequest()
            .setObject(activity)
            .setType(type)
            .setIncludeSuperclasses(false));
    }

    public static void inject(Object obj, View view) {
        
        Class<?> type = obj.getClass();
        // Scans obj's class but gives view as the context, so annotated members of obj are
        // processed against that view.
        inject(obj, new InjectionRequest()
            .setObject(view)
            .setType(type)
            .setIncludeSuperclasses(false));
    }

    public static void inject(View view) {
        // The view is both the scanned object and the context.
        inject(view, view);
    }

    public static void inject(Object obj, Menu menu) {
        
        Class<?> type = obj.getClass();
        // Scans obj's class with menu as the context.
        inject(obj, new InjectionRequest()
            .setObject(menu)
            .setType(type)
            .setIncludeSuperclasses(false));
    }

    public static void inject(Dialog dialog) {
        
        Class<?> type = dialog.getClass();
        // Scans the dialog's class with the dialog as the context.
        inject(dialog, new InjectionRequest()
            .setObject(dialog)
            .setType(type)
            .setIncludeSuperclasses(false));
    }

    /**
     * Each request passes false to setIncludeSuperclasses, so only the concrete class's own
     * members are processed.
     */
    private static void inject(Object obj, InjectionRequest request) {
        injector.inject(obj, request);
    }

}
