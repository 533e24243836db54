/*
 * Unchecked exception thrown by the string converters when parsing fails; it carries the input
 * text in its message and the parse error as its cause.
 */
package unnamed;

/**
 * Исключение связанное с возникновение ошибкой при конвертации
 */
public final class ConversionException extends RuntimeException {

	public ConversionException() {
		super();
	}

	public ConversionException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
