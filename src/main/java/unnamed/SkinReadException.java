package unnamed;

public final class SkinReadException extends SkinException2 {

    /**
     * Offers only a bare form and a message with its cause.
     */
    public SkinReadException()
    {
        super();
    }

    public SkinReadException(final String message, final Throwable cause)
    {
        super(message, cause);
    }

}
