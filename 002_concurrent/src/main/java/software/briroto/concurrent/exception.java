/*
 * Declares a marker annotation that carries no elements, so it is always applied bare.
 */
package software.briroto.concurrent;

/**
 * Without a retention policy it is kept in class files but not visible through reflection.
 */
public @interface exception {

}
