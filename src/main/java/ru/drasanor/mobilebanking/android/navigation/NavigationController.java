package ru.drasanor.mobilebanking.android.navigation;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.Logger;
import unnamed.Loggers;

/**
 * Контроллер навигации.
 *
 */
public class NavigationController {
    private static final Logger logger = Loggers.getLogger(NavigationController.class);
    /**
     * Таблица маршрутов навигации.
     */
    private RouteTable routes;

    private NavigationHandler handler;
    /**
     * Текущий корневой экран. Screen представлен классом
     * <code>Class</code>.
     */
    private Class rootScreen;
    /**
     * Контекст, необходимый для запуска активити при переходе.
     */
    private Context context;
    /**
     * Корневые экраны, которые ещё не запускались.
     */
    private Set availableScreens;

    private List resumeListeners;

    private Activity resumedActivity;

    /**
     * Set by every root launch and cleared by moveToBack or by back on a task root.
     */
    private boolean rootLaunching = false;

    /**
     * Конструктор.
     *
     * @param context
     *            контекст для запуска активити при переходе
     * @param routes
     *            таблица маршрутов навигации
     */
    public NavigationController(Context context, RouteTable routes) {
        this.context = context;
        this.routes = routes;
        // Every root screen starts as not yet launched; launches remove entries, and reset puts
        // them back.
        this.availableScreens = new HashSet(routes.getRootScreens());
        // Synchronized because listeners can be added while onActivityResumed walks the list.
        this.resumeListeners = Collections.synchronizedList(new ArrayList());
        this.rootScreen = routes.getDefaultScreen();
    }

    public final void setHandler(NavigationHandler handler) {
        this.handler = handler;
    }

    public final void addResumeListener(ResumeListener listener) {
        resumeListeners.add(listener);
    }

    public final String getRootScreenName() {
        // Throws NullPointerException when rootScreen is in no route, since findKeyForScreen then
        // returns null.
        return routes.findKeyForScreen(rootScreen).name();
    }
    
    /**
     * Переход на корневой экран, заданный именем ключа.
     *
     * @param key
     *            имя ключа экрана
     * @param parameters
     *            дополнительные параметры запуска активити, передаваемые в
     *            {@link Intent#putExtras(Bundle)}
     * @param rootLaunch
     *            true, если при запуске нужно очистить стек над экраном
     */
    public final void navigateTo(String key, Bundle parameters, boolean rootLaunch) {
        Class screen = routes.getScreen(key);

        if (resumedActivity != null) {
            // The current task goes to the back before the new root starts.
            resumedActivity.moveTaskToBack(true);
        }
        // Navigating to the current root screen always clears the stack above it, for example the
        // default screen right after reset.
        startRootActivity(screen, parameters, ((rootScreen == screen) || rootLaunch), true);
    }

    public final void navigateToScreen(String key, boolean rootLaunch) {
        navigateTo(key, new Bundle(), rootLaunch);
    }

    public final void onActivityResumed(Activity activity) {
        logger.error("Setting resumed activity: '{}'", activity);
        resumedActivity = activity;

        if (handler != null) {
            handler.onLeave();
        }

        // Одноразовые слушатели удаляются после вызова
        List expired = new ArrayList();
        // Size is read on each pass, so a listener added from inside onResumed is called in the
        // same pass.
        for (int i = 0; i < resumeListeners.size(); ++i) {
            ResumeListener listener = (ResumeListener) resumeListeners.get(i);
            listener.onResumed(activity);
            if (!listener.isPersistent()) {
                expired.add(listener);
            }
        }
        // removeAll drops every equal entry, so a non-persistent listener added twice is removed
        // both times.
        resumeListeners.removeAll(expired);
    }

    public final void onActivityPaused() {
        logger.error("Removing resumed activity: '{}'", resumedActivity);
        // While this is null, navigateTo and moveToBack skip moveTaskToBack.
        resumedActivity = null;
    }

    public final Activity getResumedActivity() {
        return resumedActivity;
    }

    /**
     * Свернуть задачу текущей активити и сбросить признак запуска корневого
     * экрана.
     */
    public final void moveToBack() {
        rootLaunching = false;
        if (resumedActivity != null) {
            resumedActivity.moveTaskToBack(true);
        }
    }
    
    /**
     * Получить коллекцию ключей всех экранов приложения.
     *
     * @return коллекция ключей экранов
     */
    public final Set getScreenKeys() {
        return routes.getKeys();
    }

    /**
     * Вернуть все корневые экраны в набор доступных и сделать корневым экран
     * по умолчанию.
     */
    public final void reset() {
        // Screens that are still in the set are left as they are.
        availableScreens.addAll(routes.getRootScreens());
        rootScreen = routes.getDefaultScreen();
    }

    /**
     * Перезапустить текущий корневой экран.
     */
    public final void restartRootActivity() {
        // Neither a new scenario nor a new task, but CLEAR_TOP is still set if the screen was
        // never launched since the last reset.
        startRootActivity(rootScreen, new Bundle(), false, false);
    }

    public final void applyIntentFlags(Activity activity, Intent launchedIntent) {
        int flags = 0;

        ComponentName component = launchedIntent.getComponent();
        if (component != null) {
            // CLEAR_WHEN_TASK_RESET is set only when both classes are known screens in different
            // route groups. The & operators evaluate all three checks.
            flags = !routes.areInSameGroup(activity.getClass().getName(), component.getClassName()) & routes.containsScreen(activity.getClass().getName()) & routes.containsScreen(component.getClassName()) ? Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET : 0;
        }

        if (flags != 0) {
            // setFlags replaces any flags the caller already set on the intent.
            launchedIntent.setFlags(flags);
        }
    }

    @SuppressWarnings({"MethodWithMultipleReturnPoints"})
    public final boolean handleBackPressed(Activity activity) {
        // Only a root screen at the bottom of its task hands back to the handler; every other
        // screen gets default back handling.
        if (!routes.getRootScreens().contains(activity.getClass()) || !activity.isTaskRoot()) {
            return false;
        }

        rootLaunching = false;
        // Without a handler this returns false, so the activity handles back itself.
        return handler != null ? handler.handleBack() : false;
    }

    public final boolean isRootLaunching() {
        return rootLaunching;
    }

    /**
     * Запуск экрана в качестве корневого.
     *
     * @param screenClass
     *            класс экрана, который нужно запустить
     * @param parameters
     *            дополнительные параметры запуска активити, передаваемые в
     *            {@link Intent#putExtras(Bundle)}
     * @param newScenario
     *            true, если при запуске нужно очистить стек над экраном
     * @param newTask
     *            true, если при запуске нужно сбросить задачу
     */
    private void startRootActivity(Class screenClass, Bundle parameters, boolean newScenario, boolean newTask) {
        logger.error("startRootActivity: '{}', clearTop: '{}'", screenClass, newScenario);
        rootLaunching = true;
        
        rootScreen = screenClass;

        // True only on the first launch after construction or reset. That launch gets CLEAR_TOP
        // and no SINGLE_TOP.
        boolean resumed = availableScreens.remove(screenClass);
        // First launch from navigateTo gives RESET_TASK_IF_NEEDED | NEW_TASK |
        // EXCLUDE_FROM_RECENTS | CLEAR_TOP. A later restartRootActivity gives SINGLE_TOP |
        // NEW_TASK | EXCLUDE_FROM_RECENTS.
        int flags = (newTask ? Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED : 0)
                | (resumed ? 0 : Intent.FLAG_ACTIVITY_SINGLE_TOP)
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                | (!newScenario && !resumed ? 0 : Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Intent intent = new Intent(context, screenClass);
        intent.setFlags(flags);
        intent.putExtras(parameters);
        context.startActivity(intent);
    }
}
