/*
 * Unchecked exception; SkinResources uses it to wrap IO and XML parse failures inside its
 * overrides.
 */
package unnamed;

public final class SkinException extends RuntimeException {

    public SkinException() {
        super();
    }
    
    public SkinException(String detailedMessage, Throwable throwable) {
        super(detailedMessage, throwable);
    }
    
}
