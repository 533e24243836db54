package unnamed;

public final class SkinStateException extends SkinException2 {

    /**
     * Offers only a bare form and a message without a cause.
     */
    public SkinStateException()
    {
        super();
    }

    public SkinStateException(final String message)
    {
        super(message);
    }

}
