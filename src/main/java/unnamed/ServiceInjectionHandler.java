/*
 * Fills fields annotated with InjectService using services held by the MobileBankingApplication
 * singleton. handleField receives the target, the field and its annotation, picks a lookup type,
 * walks a fixed chain of type tests to choose one application getter, and writes the result into
 * the field by reflection. A type that no branch matches is reported as an unresolved dependency
 * naming the field and the type.
 */
package unnamed;

import android.app.Application;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

import ru.drasanor.mobilebanking.android.AppPreferences;
import ru.drasanor.mobilebanking.android.LocationTracker;
import ru.drasanor.mobilebanking.android.MobileBankingApplication;
import ru.drasanor.mobilebanking.android.NewsManager;
import ru.drasanor.mobilebanking.android.OfferManager;
import ru.drasanor.mobilebanking.android.UserSession;
import ru.drasanor.mobilebanking.android.navigation.NavigationController;
import ru.drasanor.mobilebanking.android.ui.auth.AuthTimeoutWatcher;
import ru.drasanor.mobilebanking.android.ui.support.AddressHistory;

/**
 * Injecting service.
 */
public final class ServiceInjectionHandler extends BaseAnnotationProcessor {

    @Override
    public void handleField(Object target, Field field, Annotation annotation, Object object) {

        InjectService injectService = (InjectService) annotation;
        Class<?> type = field.getType();

        // An explicit type in the annotation replaces the declared field type; for example, a
        // field declared as Object with type set to UserSession.class receives the session.
        if (injectService.type() != DefaultType.class) {
            type = injectService.type();
        }

        // Every branch except the unresolved one reads from this singleton.
        MobileBankingApplication app = MobileBankingApplication.getInstance();
        Object value = null;

        // Each test asks whether the lookup type is the service type or a subtype of it, and the
        // first match wins. A field typed MobileBankingApplication matches this Application
        // branch, while a field typed Object matches no branch at all.
        if (Application.class.isAssignableFrom(type)) {
            value = app;
        } else if (UserSession.class.isAssignableFrom(type)) {
            value = app.getSession();
        } else if (MessageSender.class.isAssignableFrom(type)) {
            value = app.getRequestExecutor();
        } else if (CourseRepository.class.isAssignableFrom(type)) {
            value = app.getDataSource();
        } else if (AtmRepository.class.isAssignableFrom(type)) {
            value = app.getDataManager();
        } else if (AtmAsyncApi.class.isAssignableFrom(type)) {
            value = app.getServiceProxy();
        } else if (LocationTracker.class.isAssignableFrom(type)) {
            value = app.getLocationTracker();
        } else if (SkinManager.class.isAssignableFrom(type)) {
            value = app.getSkinManager();
        } else if (AppPreferences.class.isAssignableFrom(type)) {
            value = app.getPreferences();
        } else if (GeocoderApi.class.isAssignableFrom(type)) {
            value = app.getMapFactory();
        } else if (NewsManager.class.isAssignableFrom(type)) {
            value = app.getRegistry();
        } else if (TimeoutManager.class.isAssignableFrom(type)) {
            value = app.getSessionTimer();
        } else if (NavigationController.class.isAssignableFrom(type)) {
            value = app.getCurrentNavigation();
        } else if (CrashReporter.class.isAssignableFrom(type)) {
            value = app.getCrashReporter();
        } else if (OfferManager.class.isAssignableFrom(type)) {
            value = app.getUserSettings();
        } else if (AddressHistory.class.isAssignableFrom(type)) {
            value = app.getSupportFiles();
        } else if (AuthTimeoutWatcher.class.isAssignableFrom(type)) {
            value = app.getAuthManager();
        } else {
            // The template receives the declaring class name, the field name and the lookup type
            // name as its three %s arguments.
            String message = "Unresolved dependency for field '%s.%s' annotated with '@InjectService(%s)'. ";

            QueryHelper.checkArgument(false, message,
                    field.getDeclaringClass().getName(),
                    field.getName(), type.getName());
        }

        // The chosen value is written into the field of target through ReflectionUtils2.
        ReflectionUtils2.setField(field, target, value);
    }

    /**
     * Passes InjectService.class to the base, tying this handler to that annotation.
     */
    public ServiceInjectionHandler() {
        super(InjectService.class);
    }

}
