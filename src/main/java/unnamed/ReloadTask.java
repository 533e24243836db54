package unnamed;

/**
 * Runnable that runs CourseRepositoryImpl.reload for the repository passed in.
 */
final class ReloadTask
        implements Runnable {
    private CourseRepositoryImpl owner;

    private ReloadTask(byte byte0) {

        owner = null;
    }

    ReloadTask(CourseRepositoryImpl courserepositoryimpl) {
        this((byte) 0);
        owner = courserepositoryimpl;
    }

    @Override
    public final void run() {
        owner.reload();
    }
}
