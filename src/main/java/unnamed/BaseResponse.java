package unnamed;

/** A response (or queue) with nothing of its own. */
public class BaseResponse {
}
