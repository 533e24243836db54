/*
 * Maps a Boolean to the int 1 for true and 0 for false.
 */
package unnamed;

public final class BooleanToIntConverter implements Converter {

    @Override
    public final Object convert(Object src) {
        return ((Boolean) src) ? 1 : 0;
    }
}
