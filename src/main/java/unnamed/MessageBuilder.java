/*
 * Fluent wrapper around an Injector and a single InjectionRequest, plus static helpers that build
 * DefaultMessageImpl messages. Instances come from create, which supplies both fields; forClass
 * and inject then change and use that one request.
 */
package unnamed;

import com.welrotec.mcdn.transport.messaging.DefaultMessageImpl;
import com.welrotec.mcdn.transport.messaging.Message;

public class MessageBuilder {
    
    private InjectionRequest request;
    
    private Injector injector;

    public MessageBuilder() {
    }

    /**
     * Only this constructor, reached via create, sets the injector and request that forClass and
     * inject use.
     */
    private MessageBuilder(Injector injector) {
        super();
        
        QueryHelper.checkNotNull(injector, "Injector must not be null!");
        this.injector = injector;
        this.request = new InjectionRequest();
    }
    
    /**
     * Sets the type the injection starts from.
     * @param type Type, as a {@link Class}. 
     * @return {@code this} object, for chaining.
     */    
    public final MessageBuilder forClass(Class<?> type) {
        request.setType(type);
        return this;
    }
    
    public final void inject(Object object) {
        // Only the first injected object becomes the request's context; later calls reuse it while
        // injecting into their own object.
        if (request.getObject() == null) {
            request.setObject(object);
        }
        
        injector.inject(object, request);
    }
    
    /**
     * Builds a reply to request: it copies the request's theme, uses the request id as correlation
     * id, and stores the request's send timestamp and time-to-live as Long properties.
     */
    public static DefaultMessageImpl buildMessage(Message request, Object payload) {
        
        DefaultMessageImpl responseMessage = 
            createMessage(request.getTheme(), payload);
        responseMessage.setCorrelationId(request.getId());
        responseMessage.setProperty(
            "request_send_timestamp", 
            new Long(request.getSendTimestamp()));
        responseMessage.setProperty(
            "request_time_to_live", 
            new Long(request.getTimeToLive()));
                
        return responseMessage;
    }
    
    public static DefaultMessageImpl createMessage(String theme, Object payload) {
        return new DefaultMessageImpl(theme, payload);
    }
        
    public static MessageBuilder create(Injector injector) {
        return new MessageBuilder(injector);
    }
}
