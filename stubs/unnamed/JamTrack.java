package unnamed;

/**
 * Stand-in for the map library's internal jam track: one street's jam line of a {@link JamTile},
 * its points as map coordinates (x, y pairs in {@code coords}) and their bounding box.
 */
public class JamTrack {
    public final int styleId;
    public final float avgSpeed;
    public final int streetCategory;
    public int count;
    public int minX = Integer.MAX_VALUE;
    public int minY = Integer.MAX_VALUE;
    public int maxX = Integer.MIN_VALUE;
    public int maxY = Integer.MIN_VALUE;
    public int[] coords;
    /** Reused by the coordinate conversion while the track is read. */
    public WorldPoint projection = new WorldPoint();

    public JamTrack(int styleId, float avgSpeed, int streetCategory, int capacity) {
        this.styleId = styleId;
        this.avgSpeed = avgSpeed;
        this.streetCategory = streetCategory;
        this.coords = new int[Math.max(2, capacity * 2)];
    }
}
