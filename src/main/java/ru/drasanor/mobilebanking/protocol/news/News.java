/*
 * Holds one news item with an id, header, description, body text, publication date and importance
 * and newness flags. Setters exist for header, description, text and date, and getters for id,
 * header, text, date and importance. So description can be written but not read here, and the
 * newness flag has no accessor.
 */
package ru.drasanor.mobilebanking.protocol.news;

import com.welrotec.mobile.core.reflect.ReflectMe;

import java.util.Date;

/**
 * Объект бизнесовой информации
 */
public class News implements ReflectMe {

    private boolean important;
    private String id;
    private String header;
    private String description;
    private String text;
    /**
     * Returned as the same mutable Date object without copying, so a caller that changes it
     * changes this item.
     */
    private Date publicationDate;
    private boolean isNew;

    @SuppressWarnings("unused")
    public final String getId() {
        return id;
    }

    public final String getHeader() {
        return header;
    }

    @SuppressWarnings("unused")
    public final void setHeader(String header) {
        this.header = header;
    }

    @SuppressWarnings("unused")
    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getText() {
        return text;
    }

    public final void setText(String text) {
        this.text = text;
    }

    @SuppressWarnings("unused")
    public final Date getPublicationDate() {
        return publicationDate;
    }

    @SuppressWarnings("unused")
    public final void setPublicationDate(Date publicationDate) {
        this.publicationDate = publicationDate;
    }

    @SuppressWarnings("unused")
    public final boolean isImportant() {
        return important;
    }
}
