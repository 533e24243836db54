package unnamed;

/** Запрос к серверу */
final class RequestEntry {

    /** Отправляемый запрос */
    private Object body;

    /** Параметры отправки */
    private SendParams params;

    /** Слушатель ответа от сервера */
    private Accessor listener;

    /**
     * All fields start null. RequestBuilder sets body and params at creation, and listener later
     * if at all.
     */
    RequestEntry(RequestBuilder builder) {
    }

    /** Возвращает отправляемый запрос */
    public final Object getBody() {
        return body;
    }

    /** Устанавливает отправляемый запрос */
    public final void setBody(Object body) {
        this.body = body;
    }

    /** Возвращает параметры отправки */
    public final SendParams getParams() {
        return params;
    }

    /** Устанавливает параметры отправки */
    public final void setParams(SendParams params) {
        this.params = params;
    }

    /** Возвращает слушатель ответа от сервера */
    public final Accessor getListener() {
        // Null unless listener() or cache() was called for this request.
        return listener;
    }

    /** Устанавливает слушатель ответа от сервера */
    public final void setListener(Accessor listener) {
        this.listener = listener;
    }
}
