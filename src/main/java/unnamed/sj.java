package unnamed;

/** A coroutine context, under the name that LimitedDispatcher uses; a dispatcher is one. */
public interface sj {
}
