package ru.drasanor.mobilebanking.protocol.operation;

import com.welrotec.mobile.core.reflect.ReflectMe;

/**
 * Информация о результате валидации стадии.
 */
public class ValidationInfo implements ReflectMe {

    /**
     * Empty unless messages were sent; getMessages returns this array without copying.
     */
    private ValidationMessage[] messages = new ValidationMessage[0];

    public final ValidationMessage[] getMessages() {
        return messages;
    }
}
