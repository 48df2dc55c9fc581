/*
 * A single callback that carries no details; the listener reads the changed state itself.
 */
package unnamed;

/** Told when a text's state (its typeface or spacing) changed. */
public interface TextStateListener {
    void onStateChanged();
}
