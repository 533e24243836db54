/*
 * Describes one binding: a source accessor, a target accessor and the converter applied between
 * them.
 */
package unnamed;

public interface ConverterMapping {

	Accessor getSource();

	Accessor getTarget();

	Converter getConverter();
}
