/*
 * Request for news items whose only content is the PageCriteria set through its single setter; it
 * stays null until set.
 */
package ru.drasanor.mobilebanking.protocol.news;

import com.welrotec.mobile.core.reflect.ReflectMe;

import ru.drasanor.mobilebanking.protocol.common.PageCriteria;

/**
 * Получение обьектов бизнес информации (новостей).
 */
public class NewsRequest implements ReflectMe {

    private PageCriteria pageCriteria;

    public final void setPageCriteria(PageCriteria pageCriteria) {
        this.pageCriteria = pageCriteria;
    }

}
