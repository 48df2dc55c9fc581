package unnamed;

/** Another name of ExceptionHelper (same static members). */
public final class ByteReceiver extends ExceptionHelper {
}
