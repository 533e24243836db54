package ru.drasanor.mobilebanking.protocol.offer;

import com.welrotec.mobile.core.reflect.ReflectMe;

/**
 * Запрос на получение списка предложений
 */
public class OfferListRequest implements ReflectMe {

}
