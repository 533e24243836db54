package unnamed;

/**
 * Исключение, содержащее тип ошибки.
 */
public class TypedServiceException extends ServiceException {
    private String type;

    /**
     * Создаёт исключение с указанным типом ошибки.
     */
    public TypedServiceException(String type, String id, String message, Throwable cause) {
        super(message, cause);
        // The type is required, so getType never returns null and callers can compare it without
        // null checks.
        QueryHelper.checkNotNull(type, "Type of remote exception must not be null!");
        this.type = type;
    }

    /**
     * Получает тип ошибки.
     * @return Тип ошибки.
     */
    public String getType() {
        return type;
    }
}
