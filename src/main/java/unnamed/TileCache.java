/*
 * Keeps map tiles in LRU order on top of a bucketed TileTable, plus a static findView helper
 * unrelated to the cache. Tiles are chained through their y and z fields from tail (oldest) to
 * head (newest); put and get link tiles at the head, touch and get move known tiles there, and
 * going over maxSize evicts the tail. A static counter shared by all caches rises in onAcquire and
 * falls in onRelease, and once it passes threshold releaseUnused works on the oldest tiles.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import ru.yandex.yandexmapkit.map.Tile;

public class TileCache {
    private int maxSize;
    private int threshold;
    private int trimCount;
    private int size;
    // Most recently used end of the LRU list (linked through Tile.y / Tile.z)
    private Tile head;
    // Least recently used end of the LRU list
    private Tile tail;
    private TileTable table;
    private static volatile int sharedUsage;

    public TileCache() {
        super();
    }

    /**
     * Looks the id up in an Activity, View or Dialog; any other container throws
     * IllegalArgumentException, and a missing view throws IllegalStateException with the id in
     * hex.
     */
    public static View findView(Object container, int viewId) {
        View view;
        if((container instanceof Activity)) {
            view = ((Activity)container).findViewById(viewId);
        }
        else if((container instanceof View)) {
            view = ((View)container).findViewById(viewId);
        }
        else if((container instanceof Dialog)) {
            view = ((Dialog)container).findViewById(viewId);
        }
        else {
            throw new IllegalArgumentException(String.format("Can\'t extract resource \'%d\' from \'%s\'", Integer.valueOf(viewId), container));
        }

        if(view == null) {
            throw new IllegalStateException("View \'0x" + Integer.toHexString(viewId).toUpperCase() + "\' not found!");
        }

        return view;
    }

    public TileCache(int threshold, int maxSize) {
        super();
        this.table = new TileTable(maxSize);
        this.maxSize = maxSize;
        this.threshold = threshold;
        // Number of tiles releaseUnused handles per call, e.g. threshold 60 gives 10 and threshold
        // 4 gives 1.
        this.trimCount = Math.max(threshold / 6, 1);
        // Creating any cache resets the counter shared by all caches.
        TileCache.sharedUsage = 0;
        this.size = 0;
    }

    private synchronized void trimTo(int limit) {
        if(limit < 0) {
            limit = 0;
        }

        while(this.size > limit) {
            this.evictOldest();
        }

        // Trimming to zero also clears every bucket slot and both list ends.
        if(limit == 0) {
            TileTable tileTable = this.table;
            int bucketIndex = tileTable.buckets.length - 1;
            while(bucketIndex >= 0) {
                Tile[] bucket = tileTable.buckets[bucketIndex];
                if(bucket != null) {
                    int slot;
                    for(slot = bucket.length - 1; slot >= 0; --slot) {
                        bucket[slot] = null;
                    }
                }

                --bucketIndex;
            }

            this.tail = null;
            this.head = null;
        }
    }

    private synchronized void evictOldest() {
        Tile oldest = this.removeTail();
        // The tile leaving the cache gets e() called when q() is non-null, then its table slot
        // with the same l() key is cleared.
        if(oldest.q() != null) {
            oldest.e();
        }

        TileTable tileTable = this.table;
        long key = oldest.l();
        // Bucket index is the masked xor of the key's low and high halves
        Tile[] bucket = tileTable.buckets[tileTable.mask & (((int)key) ^ ((int)(key >>> 32)))];
        if(bucket != null) {
            int slot;
            for(slot = bucket.length - 1; slot >= 0; --slot) {
                Tile candidate = bucket[slot];
                if(candidate != null && candidate.l() == key) {
                    bucket[slot] = null;
                    break;
                }
            }
        }

    }

    private synchronized Tile removeTail() {
        Tile result;
        Tile oldTail = this.tail;
        if(oldTail == null) {
            result = oldTail;
        }
        else {
            --this.size;
            oldTail.z = null;
            // y points toward the newer neighbour, so the next-oldest tile becomes the tail.
            Tile next = oldTail.y;
            oldTail.y = null;
            if(next == null) {
                this.tail = this.head;
            }
            else {
                this.tail = next;
            }

            result = oldTail;
        }

        return result;
    }

    private synchronized void addToHead(Tile tile) {
        ++this.size;
        if(this.head == null) {
            this.tail = tile;
            this.head = tile;
            tile.z = null;
            tile.y = null;
        }
        else {
            // The old head's y points to the new tile and the new tile's z points back, keeping z
            // toward older and y toward newer tiles.
            this.head.y = tile;
            tile.z = this.head;
            tile.y = null;
            this.head = tile;
        }

    }

    private synchronized void moveToHead(Tile tile) {
        if(tile != this.head) {
            // Unlinking the tail only needs the next-newer tile to become the tail; a middle tile
            // has both neighbours joined before it is relinked at the head.
            if(tile == this.tail) {
                this.tail = tile.y;
                this.tail.z = null;
                this.head.y = tile;
                tile.z = this.head;
                tile.y = null;
                this.head = tile;
            }
            else {
                tile.y.z = tile.z;
                tile.z.y = tile.y;
                tile.y = null;
                tile.z = null;
                if(this.head == null) {
                    this.tail = tile;
                    this.head = tile;
                    tile.z = null;
                    tile.y = null;
                }
                else {
                    this.head.y = tile;
                    tile.z = this.head;
                    tile.y = null;
                    this.head = tile;
                }
            }
        }

    }

    public final synchronized Tile get(long key) {
        TileTable tileTable = this.table;
        long high = key >>> 32;
        // Same bucket index as evictOldest, e.g. key 0x0000000300000005 xors 5 with 3 to give 6,
        // which is then masked.
        Tile[] bucket = tileTable.buckets[tileTable.mask & (((int)key) ^ ((int)high))];
        Tile found = null;
        if(bucket != null) {
            int slot;
            for(slot = bucket.length - 1; slot >= 0; --slot) {
                Tile candidate = bucket[slot];
                if(candidate != null && candidate.l() == key) {
                    found = candidate;
                    break;
                }
            }
        }

        if(found != null) {
            // With maxSize 0 or less the cache keeps no LRU order and lookups only read the table.
            if(this.maxSize <= 0) {
                return found;
            }

            // A found tile the table does not report as contained is linked in as new, which can
            // push the size over maxSize and evict the tail.
            if(this.table.contains(key)) {
                this.moveToHead(found);
            }
            else {
                this.addToHead(found);
                this.table.put(key, found);
                if(this.size > this.maxSize) {
                    this.evictOldest();
                }
            }
        }

        return found;
    }

    public final synchronized void releaseUnused() {
        int remaining = this.trimCount;
        Tile current;
        for(current = this.tail; remaining > 0 && current != null; current = current.y) {
            // Walks from the oldest tile toward the newest, skipping tiles with a null q() or with
            // w_2 set, until trimCount tiles have been handled.
            if(current.q() != null && !current.w_2) {
                current.e();
                --remaining;
            }
        }
    }

    public final synchronized void put(long key, Tile tile) {
        if(this.maxSize > 0) {
            if(!this.table.contains(key)) {
                this.addToHead(tile);
                this.table.put(key, tile);
                if(this.size > this.maxSize) {
                    this.evictOldest();
                }
            }
        }

    }

    public final synchronized void touch(Tile tile) {
        if(this.maxSize > 0) {
            if(this.table.contains(tile.l())) {
                this.moveToHead(tile);
            }
        }

    }

    final void reset() {
        int savedMaxSize = this.maxSize;
        // Empties the cache completely; the second trim then has nothing to remove.
        this.trimTo(0);
        this.trimTo(savedMaxSize);
    }

    public final synchronized void onAcquire(Tile tile) {
        if(this.table.contains(tile.l())) {
            int usage = TileCache.sharedUsage;
            TileCache.sharedUsage = usage + 1;
            // The check uses the count before incrementing, e.g. with threshold 10 the twelfth
            // acquire (seeing 11) triggers a release pass.
            if(usage > this.threshold) {
                this.releaseUnused();
            }
        }

    }

    public final synchronized void onRelease(Tile tile) {
        if(this.table.contains(tile.l())) {
            --TileCache.sharedUsage;
        }

    }
}
