/*
 * One-way value conversion, applied by Binder from model values to views.
 */
package unnamed;

/**
 * Converts a value to another type or form.
 */
public interface Converter {
    Object convert(Object value);
}
