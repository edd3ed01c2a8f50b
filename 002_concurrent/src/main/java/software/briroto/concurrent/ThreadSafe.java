package software.briroto.concurrent;

/**
 * Indicates a class or method is thread-safe.
 */
public @interface ThreadSafe {
	
	
	
}
