/*
 * Has no fields, so a course list request carries no parameters.
 */
package ru.drasanor.mobilebanking.protocol.currency;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class CourseListRequest implements ReflectMe {
// empty
}
