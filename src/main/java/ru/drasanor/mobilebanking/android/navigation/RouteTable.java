/*
 * Maps enum screen keys to ordered lists of activity classes; the first class in each list is that
 * route's root screen. Routes are registered with addRoute and then looked up by key name, by
 * class or by class name. Name lookups ignore case. Two classes count as one group when a single
 * route's list holds both.
 */
package ru.drasanor.mobilebanking.android.navigation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ListBuilder;

/**
 * Таблица маршрутов навигации. Данная таблица отображает ключи экранов в
 * конкретные Android-классы.
 *
 */
public final class RouteTable {

    /**
     * Enum class that getScreen uses to turn key strings into constants.
     */
    private Class keyType;

    /**
     * Маршруты к клиентским экранам.
     */
    private Map routes;

    /**
     * Экран по умолчанию, выбранный из множества используемых экранов.
     */
    private Enum defaultKey;

    /**
     * Конструктор.
     *
     * @param keyType
     *            класс (тип), используемый для представления ключа экрана,
     *            является перечислением
     * @param defaultKey
     *            экран по умолчанию
     */
    public RouteTable(Class keyType, Enum defaultKey) {
        this.defaultKey = defaultKey;
        this.keyType = keyType;
        this.routes = new HashMap();
    }

    /**
     * Returns the first key whose list holds the class, or null when none does. If a class sits in
     * several routes, HashMap order decides which key is returned.
     */
    public final Enum findKeyForScreen(Class screenClass) {
        for (Iterator i = routes.keySet().iterator(); i.hasNext();) {
            Enum key = (Enum) i.next();
            if (((LinkedList) routes.get(key)).contains(screenClass)) {
                return key;
            }
        }
        return null;
    }

    /**
     * Builds a new list on each call from the head of every route, in HashMap order.
     */
    public final List getRootScreens() {
        List rootScreens = new ArrayList();
        Iterator i = routes.values().iterator();
        while (i.hasNext()) {
            rootScreens.add(((LinkedList) i.next()).getFirst());
        }
        return rootScreens;
    }

    public final Set getKeys() {
        return routes.keySet();
    }

    public final Class getScreen(String string) {
        // The string is uppercased first, so "main" finds a constant MAIN. An unknown name makes
        // Enum.valueOf throw IllegalArgumentException, and a constant with no registered route
        // makes the map lookup return null.
        Enum key = Enum.valueOf(keyType, string.toUpperCase());
        return (Class) ((LinkedList) routes.get(key)).getFirst();
    }

    /**
     * Adding an existing key again replaces its list. The returned ListBuilder is given this same
     * list.
     */
    public final ListBuilder addRoute(Enum screenKey, Class screenClass) {
        List rest = Collections.emptyList();
        LinkedList components = new LinkedList();
        components.add(screenClass);
        components.addAll(rest);
        routes.put(screenKey, components);
        return new ListBuilder(components);
    }

    /**
     * True only when one route's list contains both names. A name that no route holds never
     * matches.
     */
    public final boolean areInSameGroup(String s, String s1) {
        for (Iterator i = routes.values().iterator(); i.hasNext();) {
            List componentList = (List) i.next();
            boolean containsS = false;
            boolean containsS1 = false;
            for (Iterator j = componentList.iterator(); j.hasNext();) {
                Class componentClass = (Class) j.next();
                containsS |= componentClass.getName().equalsIgnoreCase(s);
                containsS1 |= componentClass.getName().equalsIgnoreCase(s1);
            }
            if (containsS && containsS1) {
                return true;
            }
        }

        return false;
    }

    public final Class getDefaultScreen() {
        // Goes through getScreen, so the default key's name is uppercased like any other lookup.
        return getScreen(defaultKey.name());
    }

    public final boolean containsScreen(String string) {
        for (Iterator i = routes.values().iterator(); i.hasNext();) {
            for (Iterator j = ((List) i.next()).iterator(); j.hasNext();) {
                if (((Class) j.next()).getName().equalsIgnoreCase(string)) {
                    return true;
                }
            }
        }

        return false;
    }
}
