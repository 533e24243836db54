package unnamed;

/**
 * Stand-in for the map library's internal tile layer (the owner of an {@link IndexedItem}). The
 * stand-in map has no tile layers.
 */
public class TileLayer {
}
