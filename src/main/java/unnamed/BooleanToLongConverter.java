/*
 * Maps a Boolean to the long 1 for true and 0 for false.
 */
package unnamed;

public final class BooleanToLongConverter implements Converter {

    @Override
    public final Object convert(Object src) {
        return ((Boolean) src) ? 1l : 0l;
    }
}
