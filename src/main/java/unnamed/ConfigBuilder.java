/*
 * Hands out one shared default configuration created when the class loads; every call returns the
 * same object.
 */
package unnamed;

/** The default instance of a message's configuration. */
public final class ConfigBuilder {
    private static final ConfigBuilder DEFAULT = new ConfigBuilder();

    public static ConfigBuilder defaultInstance() {
        return DEFAULT;
    }
}
