/*
 * One validation message for an input stage; the key and message text are readable, while the
 * validator name has no getter.
 */
package ru.drasanor.mobilebanking.protocol.operation;

import com.welrotec.mobile.core.reflect.ReflectMe;

/**
 * Сообщение валидации стадии ввода.
 */
public class ValidationMessage implements ReflectMe {

    private String key;
    private String validator;
    private String message;

    public final String getKey() {
        return key;
    }

    public final String getMessage() {
        return message;
    }
}
