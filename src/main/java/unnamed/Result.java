package unnamed;

/** A step outcome; ErrorResult2 is the failed kind. */
public interface Result {
}
