/*
 * Declares an abstract ByteReceiver subtype that adds no members of its own.
 */
package unnamed;

public abstract class ViewModelBase extends ByteReceiver {
}
