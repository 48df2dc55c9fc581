package unnamed;

/** Resumes a suspended call with the continuation that holds its state. */
public interface ReturnRepository {
    Object resumeSuspended(boolean started, Object continuation);
}
