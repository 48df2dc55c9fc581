/*
 * An immutable triple of key type, value type and defaults, each fixed at construction; defaults
 * may be any object.
 */
package unnamed;

/** A schema's key type, value type and defaults. */
public final class SchemaConfig {
    public final FieldTypes keyType;
    public final FieldTypes valueType;
    public final Object defaults;

    public SchemaConfig(FieldTypes keyType, FieldTypes valueType, Object defaults) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaults = defaults;
    }
}
