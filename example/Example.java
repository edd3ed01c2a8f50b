import java.util.Arrays;

import software.briroto.concurrent.retrievable.MethodBlockingRetrievableTask;
import software.briroto.concurrent.retrievable.ObjectBlockingRetrievableTask;
import software.briroto.concurrent.tasks.RetrievableTask;

/**
 * Runs one task of each kind on a thread of its own, computing from the 
 * integer arguments, and prints what 'getVal' returns on the main thread.
 */
public class Example {

	public static void main(String[] args) throws InterruptedException {
		// Any argument that is not an int stops the program with NumberFormatException.
		int[] numbers = Arrays.stream(args).mapToInt(Integer::parseInt).toArray();

		RetrievableTask<Integer> sum = new RetrievableTask<>() {
			@Override
			protected void execute() {
				obj = Arrays.stream(numbers).sum();
			}
		};
		MethodBlockingRetrievableTask<Integer> product = new MethodBlockingRetrievableTask<>() {
			@Override
			protected void execute() {
				// Starts from 1, so no arguments give 1; int products wrap silently on overflow.
				setVal(Arrays.stream(numbers).reduce(1, (a, b) -> a * b));
			}
		};
		ObjectBlockingRetrievableTask<Integer> max = new ObjectBlockingRetrievableTask<>() {
			@Override
			protected void execute() {
				// Arguments 3 4 give sum 7, product 12, max 4; none give max 0.
				setVal(Arrays.stream(numbers).max().orElse(0));
			}
		};

		new Thread(sum).start();
		new Thread(product).start();
		new Thread(max).start();
		System.out.println("sum: " + sum.getVal());
		System.out.println("product: " + product.getVal());
		System.out.println("max: " + max.getVal());
	}
}
