/*
 * Two kinds of schema field: plain strings and nested messages.
 */
package unnamed;

/** The field types of a schema. */
public enum FieldTypes {
    STRING, MESSAGE
}
