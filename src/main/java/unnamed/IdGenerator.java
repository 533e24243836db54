/*
 * Hands out sequential ints starting at 0.
 */
package unnamed;

public final class IdGenerator {
	private static int counter = 0;

	/**
	 * Synchronized so that concurrent callers never receive the same value.
	 */
	public static synchronized int nextId() {
		return counter++;
	}
	
}
