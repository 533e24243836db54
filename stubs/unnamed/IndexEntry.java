package unnamed;

/**
 * Stand-in for the map library's internal tile-index entry: where a tile starts in a tile file
 * (see {@link TileIndex}).
 */
public class IndexEntry {
    public int offset;
}
