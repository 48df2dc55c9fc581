/*
 * Pairs a TypeKey with a byte kind; toString renders them as the key followed by the kind in
 * parentheses, e.g. "(1)" for a required instance.
 */
package unnamed;

/** What a component needs: kind 1 a required instance, 2 a set, others an optional one. */
public final class Dependency {
    public final TypeKey target;
    public final byte kind;

    public Dependency(TypeKey target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return target + "(" + kind + ")";
    }
}
