/*
 * Checks that each getVal expects a run of its own: after one run and one read, a second caller
 * must wait until the task runs again.
 */
package software.briroto.concurrent.tasks;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

@Timeout(10)
class RetrievableTaskTest {

	@Test
	void eachGetValTakesThePermitOfOneRun() throws Exception {
		RetrievableTask<String> task = new RetrievableTask<>() {
			@Override
			protected void execute() {
				obj = "done";
			}
		};
		Thread runner = new Thread(task);
		runner.start();
		runner.join();
		assertEquals("done", task.getVal());

		Thread caller = new Thread(() -> assertDoesNotThrow(() -> task.getVal()));
		caller.start();
		// If the caller ends before parking, its getVal returned without a new run, and the
		// assertion fails.
		while (caller.getState() != Thread.State.WAITING) {
			assertTrue(caller.isAlive(), "second getVal returned without another run");
			Thread.onSpinWait();
		}
		new Thread(task).start();
		caller.join();
	}
}
