package unnamed;

/**
 * Клиент, обменивающийся объектами с сервером.
 */
public interface ExchangeClient {
    /**
     * Returns the response payload. SendTask treats an ErrorResponse result as a failure. handler
     * may be null.
     */
    Object exchange(Object requestBean,
                    SendParams params,
                    MessageForwarder handler,
                    StepTracer tracer);
}
