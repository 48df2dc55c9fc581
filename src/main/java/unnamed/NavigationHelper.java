package unnamed;

/** Another name of InformationIntents (same static members). */
public final class NavigationHelper extends InformationIntents {
}
