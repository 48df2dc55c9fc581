package unnamed;

/** A named scope of an API's access. */
public interface Scope {
}
