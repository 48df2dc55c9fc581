/*
 * Obtains sun.misc.Unsafe once, at class initialisation, by reading its private static theUnsafe
 * field reflectively. A reflective failure surfaces as IllegalStateException during that
 * initialisation.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** The JVM's Unsafe, for field offsets of atomically updated fields. */
public final class UnsafeAccess {
    public static final Unsafe UNSAFE = load();
    public static final Unsafe unsafe = UNSAFE;

    private static Unsafe load() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
