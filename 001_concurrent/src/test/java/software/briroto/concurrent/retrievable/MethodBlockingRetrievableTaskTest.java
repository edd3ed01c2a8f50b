/*
 * Checks that a MethodBlockingRetrievableTask is expected to keep a waiting getVal caller blocked
 * while execute runs, even after setVal, and then hand it the last val set.
 */
package software.briroto.concurrent.retrievable;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import software.briroto.concurrent.WaitingCaller;

@Timeout(10)
class MethodBlockingRetrievableTaskTest {

	@Test
	void valueReachesWaitingCallerOnlyOnceRunHasReturned() throws Exception {
		// valSet tells the test that the first setVal has happened, and finish holds execute open
		// until the test releases it.
		CompletableFuture<Void> valSet = new CompletableFuture<>();
		CompletableFuture<Void> finish = new CompletableFuture<>();
		MethodBlockingRetrievableTask<String> task = new MethodBlockingRetrievableTask<>() {
			@Override
			protected void execute() {
				setVal("early");
				valSet.complete(null);
				finish.join();
				setVal("done");
			}
		};
		WaitingCaller caller = WaitingCaller.start(task);
		new Thread(task).start();
		valSet.join();
		// A caller woken by the first setVal would have left WAITING and fails this check.
		assertEquals(Thread.State.WAITING, caller.getState());
		finish.complete(null);
		assertEquals("done", caller.result.get());
		assertEquals("done", task.getVal());
	}
}
