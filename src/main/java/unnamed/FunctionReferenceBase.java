/*
 * Passes arity, owner class, name, signature and flags straight to Kotlin's FunctionReferenceImpl,
 * which uses them for reflection and for comparing references.
 */
package unnamed;

/** A reference to a function by its owner, name and signature (Kotlin's own). */
public abstract class FunctionReferenceBase extends kotlin.jvm.internal.FunctionReferenceImpl {
    public FunctionReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
