package unnamed;

/** What a preference migration does with the preferences it found (PrefItem). */
public interface PrefHandler {
}
