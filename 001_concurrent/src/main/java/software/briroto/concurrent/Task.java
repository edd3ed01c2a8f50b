package software.briroto.concurrent;

/**
 * Simple interface to define Java Runnables which in addition to Runnable
 * behavior, also implement a 'getVal' method to retrieve the values of
 * the Runnables accomplished Task.
 * 
 *
 * @param <T> Return type of Task
 */
public interface Task<T> extends Runnable {

	/**
	 * Implementations may block until the value exists, and the wait can be interrupted.
	 */
	@ThreadSafe
	<T> T getVal() throws InterruptedException;
}
