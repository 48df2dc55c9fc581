/*
 * A mutable box, so a listener and the code that changes the switch share one boolean.
 */
package unnamed;

/** A flag shared by a switch and its listener: set while the screen changes the switch itself. */
public class FlagHolder {
    public boolean value;
}
