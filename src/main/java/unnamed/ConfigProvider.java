package unnamed;

/** The provider part of a ConfigBundle. */
public interface ConfigProvider {
}
