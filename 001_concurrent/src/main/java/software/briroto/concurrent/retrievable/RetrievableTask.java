package software.briroto.concurrent.retrievable;

import software.briroto.concurrent.Task;

/**
 * Base class of the retrievable Tasks in this package. Implementations 
 * generate their val in 'execute' and store it through 'setVal', so that 
 * 'getVal' can return it.
 *
 * @param <T> Return type of Task
 */
public abstract class RetrievableTask<T> implements Task<T> {

	/**
	 * Subclasses decide when a stored val is handed to callers waiting in getVal.
	 */
	protected abstract void execute();

	protected abstract void setVal(T obj);
}
