/*
 * Request with no fields; its type alone asks for the operation limits.
 */
package ru.drasanor.mobilebanking.protocol;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class OperationLimitsRequest implements ReflectMe {
}
