/*
 * Annotation type with no elements, usable only as a bare marker on declarations.
 */
package unnamed;

public @ interface EmptyMarker {
}
