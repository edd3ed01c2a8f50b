package software.briroto.concurrent;

/**
 * Abstract interface class representing a discrete unit of work whose
 * result can be retrieved once it has run.
 */
public interface Task extends Runnable {
	/**
	 * Callers may block here; RetrievableTask waits until run() completes before returning.
	 */
	@ThreadSafe
	public <T> T getVal() throws InterruptedException;
}
