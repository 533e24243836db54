/*
 * Records every requested logger name in call order, duplicates included, and returns the shared
 * NopLogger. Both methods lock on the list. getNames returns a copy, so later requests do not
 * change a list that was already handed out.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * This implementation does nothing except record logger names.
 */
public final class RecordingLoggerFactory implements LoggerFactory {
    private List names = new ArrayList();

    /**
     * Always return the a Logger that does nothing except records the requested
     * instance name.
     */
    @Override
    final public Logger getLogger(String name) {
        synchronized (names) {
            names.add(name);
        }
        return NopLogger.INSTANCE;
    }

    final public List getNames() {
        List copy = new ArrayList();
        synchronized (names) {
            copy.addAll(names);
        }
        return copy;
    }
}
