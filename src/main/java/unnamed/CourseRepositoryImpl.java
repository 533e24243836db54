/*
 * requestUpdate starts at most one worker thread at a time, guarded by the running flag. reload
 * fetches the whole list in one compressed request and builds a new type map aside. It then swaps
 * both volatile references, so readers see either the old lists or the new ones, never a
 * half-built map. Every listener is then called with null or the caught exception.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.drasanor.mobilebanking.protocol.currency.Course;
import ru.drasanor.mobilebanking.protocol.currency.CourseListRequest;
import ru.drasanor.mobilebanking.protocol.currency.CourseListResponse;
import ru.drasanor.mobilebanking.protocol.currency.CourseType;

/**
 * Loads the courses on a worker thread and keeps the last loaded lists in memory, grouped by type
 * and sorted by that type's rank. Listeners are told after each update from the worker thread.
 */
public class CourseRepositoryImpl implements CourseRepository {
    private final MessageSender sender;

    /**
     * Copy-on-write, so listeners can be added or removed while reload iterates them on the worker
     * thread.
     */
    private final List listeners = new CopyOnWriteArrayList();

    /**
     * CourseType -> sorted list of its courses. Replaced as a whole after each load.
     */
    private volatile Map courses = Collections.EMPTY_MAP;

    private volatile List allCourses = Collections.EMPTY_LIST;

    private volatile boolean updating = false;

    /**
     * Guarded by synchronized(this); true from thread start until reload finishes.
     */
    private boolean running = false;

    public CourseRepositoryImpl(MessageSender sender) {
        this.sender = sender;
    }

    @Override
    public final void requestUpdate() {
        // Set at once, so callers can show progress right after this call.
        updating = true;
        // Check and set happen under one lock, so concurrent calls start only one thread. A call
        // during a load just returns and relies on that load's notification.
        synchronized (this) {
            if (running) {
                return;
            }
            running = true;
        }
        new Thread(new ReloadTask(this)).start();
    }

    @Override
    public final boolean isUpdating() {
        return updating;
    }

    @Override
    public final void addListener(CourseUpdateListener listener) {
        listeners.add(listener);
    }

    @Override
    public final void removeListener(CourseUpdateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public final List getCourses(CourseType type) {
        List result = (List) courses.get(type);
        return result != null ? result : Collections.EMPTY_LIST;
    }

    @Override
    public final Course getCourse(CourseType type, String currencyBuy) {
        // Linear search of the type's sorted list; the first course whose currencyBuy equals the
        // argument wins. A null argument matches nothing, since null buy codes are skipped.
        for (Iterator iter = getCourses(type).iterator(); iter.hasNext();) {
            Course course = (Course) iter.next();
            if (course.getCurrencyBuy() != null && course.getCurrencyBuy().equals(currencyBuy)) {
                return course;
            }
        }
        return null;
    }

    @Override
    public final List getAllCourses() {
        return allCourses;
    }

    /**
     * The load step, run by ReloadTask on the worker thread.
     */
    final void reload() {
        Throwable error = null;
        try {
            CourseListResponse response = (CourseListResponse) sender.call(new CourseListRequest(),
                    new SendParams().setCompress(true));
            List loaded = Arrays.asList(response.getCurrencies());
            Map grouped = new HashMap();
            for (Iterator iter = loaded.iterator(); iter.hasNext();) {
                Course course = (Course) iter.next();
                List list = (List) grouped.get(course.getType());
                if (list == null) {
                    list = new ArrayList();
                    grouped.put(course.getType(), list);
                }
                list.add(course);
            }
            for (Iterator iter = grouped.entrySet().iterator(); iter.hasNext();) {
                Map.Entry entry = (Map.Entry) iter.next();
                Collections.sort((List) entry.getValue(),
                        new CourseComparator(this, (CourseType) entry.getKey()));
            }
            // Assigned only after every list is sorted, so a failure above leaves the previous
            // lists in place.
            courses = grouped;
            allCourses = loaded;
        } catch (RuntimeException e) {
            error = e;
        }
        synchronized (this) {
            running = false;
            // Cleared before the listeners are told, as NewsManager does.
            updating = false;
        }
        // Runs outside the lock and after updating is cleared, so a listener can call
        // requestUpdate or isUpdating.
        for (Iterator iter = listeners.iterator(); iter.hasNext();) {
            ((CourseUpdateListener) iter.next()).onError(error);
        }
    }
}
