/*
 * Timer with start, restart and stop; its broadcast action is the class name plus ".timeout",
 * giving "unnamed.Timer2.timeout".
 */
package unnamed;

public interface Timer2 {

    public static final String TIMEOUT_ACTION
            = (new StringBuilder())
            .append(Timer2.class.getName())
            .append(".timeout")
            .toString();

    void start();

    void restart();

    void stop();

}
