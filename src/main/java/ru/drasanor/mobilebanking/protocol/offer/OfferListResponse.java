package ru.drasanor.mobilebanking.protocol.offer;

import com.welrotec.mobile.core.reflect.ReflectMe;

import java.util.Vector;

import unnamed.ReflectionUtils;

/**
 * Ответ на запрос о списке предложений
 */
public class OfferListResponse implements ReflectMe {

    // Массив объектов бизнесовой информации
    private Offer[] offersAndNews = new Offer[0];


    /**
     * Starts as an empty array, so the counts below work before any offers are set.
     */
    public final Offer[] getOffersAndNews() {
        return this.offersAndNews;
    }

    /**
     * Получить количество непрочитанных предложений
     *
     * @return количество непрочитанных предложений
     */
    public final int countOffers() {
        Offer[] offers = getUnreadOffers(OfferType.OFFER);
        return offers.length;
    }

    /**
     * Получить количество непрочитанных новостей
     *
     * @return количество непрочитанных новостей
     */
    public final int countNews() {
        final Offer[] news = getUnreadOffers(OfferType.NEWS);
        return news.length;
    }


    /**
     * Получить наличие непрочитанных новостей
     *
     * @return наличие непрочитанных новостей
     */
    public final boolean hasNews() {
        // Recounts the whole list on every call, so the cost grows with the list.
        return countNews() > 0;
    }

    /**
     * Получить наличие непрочитанных предложений
     *
     * @return наличие непрочитанных предложений
     */
    public final boolean hasOffers() {
        return countOffers() > 0;
    }


    /**
     * Collects offers of the given type whose read flag is false, keeping their order; for example
     * three NEWS items with one read give two. An element with a null type is skipped, and a null
     * element throws.
     */
    private Offer[] getUnreadOffers(OfferType offerType) {
        final Vector temp = new Vector();
        for (int i = 0; i < offersAndNews.length; i++) {
            if (offerType.equals(offersAndNews[i].getType()) && !offersAndNews[i].isWasRead()) {
                temp.addElement(offersAndNews[i]);
            }
        }
        return (Offer[]) ReflectionUtils.copyToArray(temp, new Offer[temp.size()]);
    }

}
