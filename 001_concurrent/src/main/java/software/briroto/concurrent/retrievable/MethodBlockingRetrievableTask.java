package software.briroto.concurrent.retrievable;

import java.util.concurrent.Semaphore;

/**
 * Simple implementation of RetrievableTask class which utilizes a Semaphore 
 * to guard access to a stored value. Calling execute generates the value, 
 * after which the semaphore is released so that 'getVal' can return it. 
 * The 'getVal' method can be interrupted while waiting.
 * 
 *
 * @param <T> Return type of Task
 */
public abstract class MethodBlockingRetrievableTask<T> extends RetrievableTask<T> {
	private T obj;
	
	private Semaphore objSem;
	
	protected MethodBlockingRetrievableTask() {
		// Starting with zero permits means every getVal call blocks until run has completed once.
		objSem = new Semaphore(0, false);
	}


	@Override
	public final void run() {
		execute();
		// The permit is released only after execute returns, so getVal sees whatever setVal
		// stored. If execute throws, no permit is released and getVal keeps waiting.
		objSem.release();
	}
	
	@Override
	protected abstract void execute();
	
	@Override
	protected final void setVal(T obj) {
		this.obj = obj;
	}

	/**
	 * Method meant for all external access of the val 'obj'. Waits until 
	 * execute has finished and the semaphore has been released, then returns 
	 * val 'obj'.
	 */
	@Override
	public final T getVal() throws InterruptedException {
		objSem.acquire();
		// Hand the permit back so later callers are not blocked forever
		objSem.release();
		return obj;
	}
}
