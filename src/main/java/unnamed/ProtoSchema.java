/*
 * Holds one shared SchemaConfig built from STRING, MESSAGE and defaults.
 */
package unnamed;

public abstract class ProtoSchema {
    public static final SchemaConfig SCHEMA = new SchemaConfig(FieldTypes.STRING, FieldTypes.MESSAGE, ConfigBuilder.defaultInstance());
}
