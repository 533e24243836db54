/*
 * Holds one offer or news entry, told apart by its OfferType. Id, name, type and text can be read,
 * and priority has no getter here. The read flag is the only value that can also be changed.
 */
package ru.drasanor.mobilebanking.protocol.offer;

import com.welrotec.mobile.core.reflect.ReflectMe;

/**
 * Предложение или новость
 */
public class Offer implements ReflectMe {

    private String id;
    private String name;
    private int priority;
    private OfferType type;
    private boolean wasRead;
    private String text;

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final OfferType getType() {
        return type;
    }


    /**
     * Получить флаг "прочитано".
     *
     * @return флаг "прочитано"
     */
    @SuppressWarnings("unused")
    public final boolean isWasRead() {
        return wasRead;
    }

    /**
     * Установить флаг "прочитано".
     *
     * @param wasRead флаг "прочитано"
     */
    public final void setWasRead(boolean wasRead) {
        this.wasRead = wasRead;
    }

    public final String getText() {
        return text;
    }

    @Override
    @SuppressWarnings({"HardCodedStringLiteral", "StringConcatenation"})
    public String toString() {
        // Builds a short description from id, type, read flag and name; text and priority are not
        // included.
        return "Offer [id:" + id + ", type:" + type + ", read:" + wasRead + ", name:'" + name + "]";
    }
}
