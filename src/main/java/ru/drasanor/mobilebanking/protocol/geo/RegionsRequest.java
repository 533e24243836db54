package ru.drasanor.mobilebanking.protocol.geo;

import com.welrotec.mobile.core.reflect.ReflectMe;

/**
 * Запрос регионов
 */
public class RegionsRequest implements ReflectMe {
}
