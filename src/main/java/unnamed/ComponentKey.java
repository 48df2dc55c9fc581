/*
 * Pairs a TypeKey with an isDefault flag as a value key: two instances are equal only when their
 * keys are equal and their flags match.
 */
package unnamed;

public final class ComponentKey {

    public final TypeKey key;
    public final boolean isDefault;

    public ComponentKey(TypeKey key, boolean bool) {
        this.key = key;
        this.isDefault = bool;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ComponentKey) {
            ComponentKey componentKey = (ComponentKey) obj;
            if (componentKey.key.equals(key) && componentKey.isDefault == isDefault) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // hashCode mixes the same two fields that equals compares, so equal keys always yield
        // equal hashes.
        return Boolean.valueOf(isDefault).hashCode() ^ ((key.hashCode() ^ 1000003) * 1000003);
    }
}
