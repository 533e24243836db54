package ru.drasanor.mobilebanking.protocol.operation;

import com.welrotec.mobile.core.reflect.ReflectMe;

/**
 * Информация о результате валидации стадии.
 */
public class ValidationInfo implements ReflectMe {

    /**
     * May be null; getMessages returns this array without copying.
     */
    private ValidationMessage[] messages;

    public final ValidationMessage[] getMessages() {
        return messages;
    }
}
