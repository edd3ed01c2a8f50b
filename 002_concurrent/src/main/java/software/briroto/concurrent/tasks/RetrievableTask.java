package software.briroto.concurrent.tasks;

import java.util.concurrent.Semaphore;

import software.briroto.concurrent.Task;
import software.briroto.concurrent.ThreadSafe;

public abstract class RetrievableTask<T> implements Task{
	
	protected volatile T obj;
	private Semaphore objSem;
	
	protected RetrievableTask(){
		// Zero permits at start, so getVal() blocks until the first run() finishes.
		this.objSem = new Semaphore(0, false);
	}

	/**
	 * Do not override. Override {@code execute()} instead.
	 */
	@Override
	public final void run(){
		System.out.println("Thread " + Thread.currentThread().getId() +" is running....");
		execute();
		// If execute() throws, this line is skipped and getVal() waits forever.
		objSem.release();
	}

	protected abstract void execute();
	
	/**
	 * Each call takes the one permit a run() released, so a second call blocks until another run.
	 */
	@Override
	@ThreadSafe
	public final T getVal() throws InterruptedException{
		// Blocks until run() has finished and released the result
		objSem.acquire();
		return obj;
	}
	
}
