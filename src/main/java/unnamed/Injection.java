/*
 * Keeps one static Injector, filled when the class loads with every annotation processor plus the
 * service handler, and used for all injection. Activities get their skin through the application's
 * SkinManager, fields through inject. injectActivityAndRegister runs both, skin first. getInjector
 * wraps the same shared container in a MessageBuilder, so message building sees the same
 * processors as field injection.
 */
package unnamed;

import android.app.Activity;

import ru.drasanor.mobilebanking.android.MobileBankingApplication;

/**
 * Class used for injection.
 */
public final class Injection {

    /** Container */
    private static Injector injectorContainer = new Injector(new AnnotationInjector[0]);

    static {
        // Runs once when the class loads. Every inject call uses these processors, including the
        // service handler.
        injectorContainer.registerAll(AnnotationProcessors.getProcessors());
        // Registered after the general processors, so the container holds the service handler
        // alongside every processor that getProcessors returned.
        injectorContainer.register(new ServiceInjectionHandler());
    }

    /**
     * Inject activity styles.
     */
    public static void injectActivity(Activity activity, int style) {
        // Applies only the skin style. Annotated fields are injected separately by inject.
        MobileBankingApplication app = MobileBankingApplication.getInstance();
        // Relies on MobileBankingApplication.getInstance already returning the running
        // application, so this can only run once the application exists.
        SkinManager skinManager = app.getSkinManager();
        skinManager.applyTo(activity, style);
    }

    /**
     * Inject activity styles and fields.
     */
    public static void injectActivityAndRegister(Activity activity, int style) {
        // The skin is applied before fields are injected.
        injectActivity(activity, style);
        inject(activity);
    }

    /**
     * Injects annotated fields of the given object.
     */
    public static void inject(Object object) {
        // The target's runtime class is the injection type. A null object throws
        // NullPointerException at getClass.
        InjectionRequest injectionRequest = new InjectionRequest()
                .setObject(object)
                .setType(object.getClass())
                .setIncludeSuperclasses(false);
        // The object is passed next to a request that names it again, together with its runtime
        // class and includeSuperclasses set to false.
        injectorContainer.inject(object, injectionRequest);
    }

    /**
     * Delegate call to get injector.
     *
     * @return Object that build message.
     */
    public static MessageBuilder getInjector() {
        // The builder gets the same container that inject uses, so the processors registered in
        // the static block apply to it as well.
        return MessageBuilder.create(injectorContainer);
    }

}
