/*
 * One operation run against an open database object, returning any result.
 */
package unnamed;

/** A step run on an open database, returning its result. */
public interface StoreFunction {
    Object apply(Object database);
}
