package software.briroto.concurrent.tasks;

import java.util.concurrent.Semaphore;

import software.briroto.concurrent.Task;
import software.briroto.concurrent.ThreadSafe;

/**
 * Our own implementation of a Future, with an emphasis on safe multithreading.
 *
 * @param <T> the type of the object to be retrieved
 */
public abstract class RetrievableTask<T> implements Task {

    /* Object provided by this task */
    protected volatile T obj;
    /* Represents whether `obj` currently holds its result */
    private Semaphore objSem = new Semaphore(0, false);

    protected RetrievableTask() {

    }

    @Override
    public final void run() {
        System.out.println("Thread " + Thread.currentThread().getId() + " is running...");
        execute();
        // Released only after execute returns, so readers never see obj before it is set.
        objSem.release();
    }

    protected abstract void execute();

    @Override
    @ThreadSafe
    public final T getVal() throws InterruptedException {
        // Blocks until run has finished execute and released the permit; with zero initial
        // permits, callers arriving before that wait, and those arriving after see the released
        // permit.
        objSem.acquire();
        // Hand the permit back so later callers can also read the result
        objSem.release();
        return obj;
    }
}
