/*
 * Adds to ExceptionHelper's static members an abstract sink that takes one byte at a time.
 */
package unnamed;

/** Another name of ExceptionHelper (same static members); a subclass takes bytes through receive. */
public abstract class ByteReceiver extends ExceptionHelper {
    public abstract void receive(byte value);
}
