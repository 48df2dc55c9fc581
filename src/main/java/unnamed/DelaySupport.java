package unnamed;

/** A dispatcher that can also delay work by itself. */
public interface DelaySupport {
}
