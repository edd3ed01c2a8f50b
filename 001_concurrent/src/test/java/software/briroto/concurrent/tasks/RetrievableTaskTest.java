/*
 * Checks that a getVal started before the task runs waits until execute assigns obj, and that a
 * later getVal on the finished task returns that same value.
 */
package software.briroto.concurrent.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import software.briroto.concurrent.WaitingCaller;

@Timeout(10)
class RetrievableTaskTest {

	@Test
	void getValWaitsForRunThenGivesTheValueToEveryCaller() throws Exception {
		RetrievableTask<String> task = new RetrievableTask<>() {
			@Override
			protected void execute() {
				obj = "done";
			}
		};
		WaitingCaller caller = WaitingCaller.start(task);
		new Thread(task).start();
		assertEquals("done", caller.result.get());
		assertEquals("done", task.getVal());
	}
}
