/*
 * Orders Course objects by the rank that matches the chosen CourseType: cash, cashless or DM rank.
 * For any other course type both ranks stay at their zero defaults, so every pair compares equal.
 */
package unnamed;

import java.util.Comparator;

import ru.drasanor.mobilebanking.protocol.currency.Course;
import ru.drasanor.mobilebanking.protocol.currency.CourseType;

final class CourseComparator
        implements Comparator {
    private CourseType courseType;

    private CourseComparator(byte byte0) {

        courseType = null;
    }

    CourseComparator(CourseRepositoryImpl repository, CourseType coursetype) {
        this((byte) 0);
        this.courseType = coursetype;
    }

    @Override
    public final int compare(Object obj, Object obj1) {
        Course course = (Course) obj;
        Course course1 = (Course) obj1;
        // These zero defaults are what make an unmatched course type compare all courses as equal.
        Integer integer = Integer.valueOf(0);
        Integer integer1 = Integer.valueOf(0);
        if (courseType.equals(CourseType.CASH_PHYS_COURSE)) {
            integer = course.getCashRank();
            integer1 = course1.getCashRank();
        } else if (courseType.equals(CourseType.CASH_LESS_PHYS_COURSE)) {
            integer = course.getCashlessRank();
            integer1 = course1.getCashlessRank();
        } else if (courseType.equals(CourseType.DM_COURSE)) {
            integer = course.getDmRank();
            integer1 = course1.getDmRank();
        }
        // For example, cash ranks 3 and 1 give a positive result, so the course with rank 1 sorts
        // first in ascending order.
        return integer.compareTo(integer1);
    }
}
