package software.briroto.concurrent;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CompletableFuture;

/**
 * Test helper: a thread that calls 'getVal' on a Task and completes 'result' 
 * with the val or the exception it gets.
 */
public final class WaitingCaller extends Thread {
	public final CompletableFuture<Object> result = new CompletableFuture<>();
	private final Task<?> task;

	private WaitingCaller(Task<?> task) {
		this.task = task;
	}

	/**
	 * Starts a caller and returns once it waits inside 'getVal'.
	 */
	public static WaitingCaller start(Task<?> task) {
		WaitingCaller caller = new WaitingCaller(task);
		caller.start();
		// Spin until the caller parks in getVal, so tests start the task only after it waits; a
		// thread that dies first fails instead of spinning forever.
		while (caller.getState() != State.WAITING) {
			assertTrue(caller.isAlive(), "getVal returned without waiting");
			onSpinWait();
		}
		return caller;
	}

	@Override
	public void run() {
		try {
			result.complete(task.getVal());
		} catch (InterruptedException e) {
			result.completeExceptionally(e);
		}
	}
}
