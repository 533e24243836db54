package unnamed;

/**
 * Интерфейс для валидации поведения значения.
 */
public interface ValueMatcher {

    /**
     * Returns true when the value meets this matcher's condition.
     */
    public boolean matches(Object value);

}
