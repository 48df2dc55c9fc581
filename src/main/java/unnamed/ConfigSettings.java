package unnamed;

/** The settings part of a ConfigBundle. */
public interface ConfigSettings {
}
