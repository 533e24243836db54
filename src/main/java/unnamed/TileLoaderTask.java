/*
 * Runs as the worker loop for a TileLoader. Under queueLock it takes the next ServiceTile from the
 * loader's pendingTiles array, then calls a() on it with the loader's loadContext outside the
 * lock. When nothing is pending it waits on queueLock.
 */
package unnamed;

final class TileLoaderTask implements Runnable {
    private TileLoader owner;

    TileLoaderTask(TileLoader owner) {
        super();
        this.owner = owner;
    }

    private boolean hasPendingTiles() {
        synchronized(this.owner.queueLock) {
            return this.owner.readIndex != TileLoader.access$1100(this.owner);
        }
    }

    private ServiceTile takeNextTile() {
        synchronized(this.owner.queueLock) {
            if(this.owner.readIndex >= this.owner.pendingTiles.length) {
                TileLoader.access$800(this.owner, 0);
            }

            ServiceTile next = this.owner.pendingTiles[this.owner.readIndex];
            ++this.owner.readIndex;
            return next;
        }
    }

    @Override
    public final void run() {
        while(!this.owner.stopped) {
            // Any Throwable is swallowed, including the InterruptedException that wait() can
            // throw, so the loop ends only once stopped is set.
            try {
                while(!this.owner.stopped && this.hasPendingTiles()) {
                    ServiceTile tile = this.takeNextTile();
                    if(tile != null) {
                        tile.a(this.owner.loadContext);
                    }
                }

                // Sleep until new tiles are queued or the loader is stopped
                synchronized(this.owner.queueLock) {
                    // The check is repeated under the lock before wait(), so a notify sent between
                    // the drain loop and here is not missed.
                    if(!this.owner.stopped && !this.hasPendingTiles()) {
                        this.owner.queueLock.wait();
                    }
                }
            }
            catch(Throwable ignored) {
            }
        }
    }
}
