package unnamed;

/**
 * Исключение, требующее от пользователя обновить устаревшую версию приложения.
 */
public final class UpgradeRequiredException extends NetworkException {
    /**
     * This extends NetworkException, so handlers that catch network errors also catch it.
     */
    public UpgradeRequiredException() {
    }

    public UpgradeRequiredException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
