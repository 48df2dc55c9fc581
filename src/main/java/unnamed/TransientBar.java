/*
 * A single method that dismisses with the code of the event that caused it.
 */
package unnamed;

/** A bar shown for a while, which its action dismisses (event 1 = action). */
public interface TransientBar {
    void dispatchDismiss(int event);
}
