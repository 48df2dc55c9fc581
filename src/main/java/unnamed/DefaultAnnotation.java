package unnamed;

/** The qualifier of unqualified keys. */
public @interface DefaultAnnotation {
}
