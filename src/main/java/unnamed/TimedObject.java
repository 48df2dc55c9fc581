/*
 * Contract for objects that report a time value in milliseconds.
 */
package unnamed;

public interface TimedObject {
    long getTimeMillis();
}
