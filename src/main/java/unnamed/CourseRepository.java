/*
 * requestUpdate starts a load and isUpdating reports it. Listeners hear when it ends, and the
 * getters read whatever the last successful load left.
 */
package unnamed;

import java.util.List;

import ru.drasanor.mobilebanking.protocol.currency.Course;
import ru.drasanor.mobilebanking.protocol.currency.CourseType;

/**
 * Currency courses loaded from the server and kept in memory.
 */
public interface CourseRepository {
    void requestUpdate();

    boolean isUpdating();

    void addListener(CourseUpdateListener listener);

    void removeListener(CourseUpdateListener listener);

    /**
     * Never null: an empty list when no course of this type is loaded.
     */
    List getCourses(CourseType type);

    Course getCourse(CourseType type, String currencyBuy);

    List getAllCourses();
}
