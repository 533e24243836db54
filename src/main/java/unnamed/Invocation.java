/*
 * Exposes the target, the reflected Method and the argument array of a call; being a Callable, it
 * returns an Object from call().
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/**
 * A captured method call that can be run later through call().
 */
public interface Invocation extends Callable
{
  public abstract Object getTarget();

  public abstract Method getMethod();

  public abstract Object[] getArgs();
}
