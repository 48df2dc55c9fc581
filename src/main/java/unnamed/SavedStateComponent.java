/*
 * Has only a public no-argument constructor and no state.
 */
package unnamed;

/** The component that a saved-state registry recreates after a restore (made with no arguments). */
public final class SavedStateComponent {
    public SavedStateComponent() {
    }
}
