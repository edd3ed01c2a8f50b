package software.briroto.concurrent.retrievable;

/**
 * Simple implementation of RetrievableTask class which utilizes Java's multi-threaded class 
 * Object method 'wait' to limit and lock access to a stored val "obj". When getVal is called, 
 * accompanying the logic to retrieve the val returned from executing the Runnables implemented method 
 * 'execute', the getVal method waits for a "notify" to be called through "setVal" safe guarding the 
 * retrieval of the objects val with a 'while(obj == null) wait();' loop. 
 * Once the notify is raised through the use of the Runnables specified "setVal" method implemented 
 * inside 'execute', the obj is non-null, and can be retrieved by the while loop.
 * 
 * 
 *
 * @param <T> Return type of Task
 */
public abstract class ObjectBlockingRetrievableTask<T> extends RetrievableTask<T> {
	private T obj;
	
	@Override
	public final void run() {
		// Waiting callers wake as soon as setVal runs inside execute, even before execute returns.
		execute();
	}
	
	@Override
	protected abstract void execute();
	
	/**
	 * @param obj Nullable
	 */
	@Override
	protected void setVal(T obj) {
			synchronized(this) { 
				this.obj = obj;
				// notifyAll wakes every blocked getVal caller, not only one.
				notifyAll();
		}
	}

	/**
	 * Waits until obj is set before retrieving and returning value
	 */
	@Override
	public final synchronized T getVal() throws InterruptedException {
		// A null value counts as unset, so setVal(null) leaves callers waiting. The loop also
		// rechecks after spurious wakeups.
		while(obj == null) { 
			wait(); 	
		}
			
		return obj;
	}
	
}
