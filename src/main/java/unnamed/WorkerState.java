/*
 * Lifecycle stages of a WorkerThread, from creation through running to stopped.
 */
package unnamed;

enum WorkerState {
    CREATED,
    STOPPED,
    STOPPING,
    STARTING,
    RUNNING
}
