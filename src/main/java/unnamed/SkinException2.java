package unnamed;

/**
 * Базовое исключение, относящееся к скину.
 */
public class SkinException2 extends CauseException {

    /**
     * This is the common parent of the read, state and wrap skin exceptions, so one catch covers
     * them all.
     */
    public SkinException2()
    {
        super();
    }

    public SkinException2(final String message)
    {
        super(message);
    }

    public SkinException2(final String message, final Throwable cause)
    {
        super(message, cause);
    }

    public SkinException2(final Throwable cause)
    {
        super(cause);
    }

}
