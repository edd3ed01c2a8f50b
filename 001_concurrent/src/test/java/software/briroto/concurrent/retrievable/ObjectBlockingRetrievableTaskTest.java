/*
 * Checks two expectations of ObjectBlockingRetrievableTask: a waiting caller receives the val as
 * soon as setVal runs, while execute is still blocked, and a null val does not release the caller,
 * which then ends only by interrupt.
 */
package software.briroto.concurrent.retrievable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import software.briroto.concurrent.WaitingCaller;

@Timeout(10)
class ObjectBlockingRetrievableTaskTest {

	@Test
	void waitingCallerGetsValueBeforeExecuteReturns() throws Exception {
		CompletableFuture<Void> finish = new CompletableFuture<>();
		ObjectBlockingRetrievableTask<String> task = new ObjectBlockingRetrievableTask<>() {
			@Override
			protected void execute() {
				setVal("done");
				finish.join();
			}
		};
		WaitingCaller caller = WaitingCaller.start(task);
		Thread runner = new Thread(task);
		runner.start();
		assertEquals("done", caller.result.get());
		// A runner that is still alive shows the val arrived before execute ended, and finish then
		// lets it exit.
		assertTrue(runner.isAlive());
		finish.complete(null);
	}

	@Test
	void nullValueLeavesCallerWaitingUntilInterrupted() throws Exception {
		ObjectBlockingRetrievableTask<String> task = new ObjectBlockingRetrievableTask<>() {
			@Override
			protected void execute() {
				setVal(null);
			}
		};
		WaitingCaller caller = WaitingCaller.start(task);
		Thread runner = new Thread(task);
		runner.start();
		// Joining the runner first means setVal(null) is done before the interrupt, so only the
		// interrupt can end the wait.
		runner.join();
		caller.interrupt();
		// WaitingCaller stores the InterruptedException in result, so get rethrows it wrapped in
		// an ExecutionException.
		ExecutionException thrown = assertThrows(ExecutionException.class, caller.result::get);
		assertInstanceOf(InterruptedException.class, thrown.getCause());
	}
}
