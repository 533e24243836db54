/*
 * Maps a Number to true when its int value is nonzero and to false at zero, and maps null to null.
 * Because intValue truncates, 0.5 becomes false.
 */
package unnamed;

public final class NumberToBooleanConverter implements Converter {

    @Override
    public final Object convert(Object src) {
        Number number = (Number) src;
        return number == null ? null : number.intValue() != 0;
    }
}
