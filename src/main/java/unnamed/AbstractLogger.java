/*
 * Stores a logger name and turns the one- and two-argument error calls into a single formatted
 * message, passed to the one-string error method that subclasses provide.
 */
package unnamed;

import java.io.Serializable;

abstract class AbstractLogger implements Logger, Serializable {

    protected String name;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void error(String format, Object arg) {
        error(MessageFormatter.format(format, new Object[] {arg}).getMessage());
    }

    @Override
    public void error(String format, Object firstArg, Object secondArg) {
        error(MessageFormatter.format(format, new Object[] {firstArg, secondArg}).getMessage());
    }
}
