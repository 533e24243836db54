package unnamed;

public final class SkinWrapException extends SkinException2 {

    /**
     * Offers a bare form and a message with the wrapped cause.
     */
    public SkinWrapException()
    {
        super();
    }

    public SkinWrapException(final String message, final Throwable cause)
    {
        super(message, cause);
    }

}
