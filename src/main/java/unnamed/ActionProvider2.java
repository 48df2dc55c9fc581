package unnamed;

/**
 * Adds one accessor for the action helper to BaseInterface.
 */
public interface ActionProvider2 extends BaseInterface {
    CompoundButtonHelper getAction();
}
