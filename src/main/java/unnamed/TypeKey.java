/*
 * Key pairing a type with an annotation class; two keys match only when both parts are equal.
 * forType pairs a type with DefaultAnnotation, and such keys print as the bare type name.
 */
package unnamed;

public final class TypeKey {
    public final Class annotation;
    public final Class type;

    public TypeKey(final Class annotation, final Class type) {
        this.annotation = annotation;
        this.type = type;
    }

    public static TypeKey forType(final Class clazz) {
        return new TypeKey(DefaultAnnotation.class, clazz);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            // Requires the exact TypeKey class; null and other classes are unequal.
            if (o == null || TypeKey.class != o.getClass()) {
                return false;
            }
            final TypeKey typeKey = (TypeKey)o;
            if (!this.type.equals(typeKey.type) || !this.annotation.equals(typeKey.annotation)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: annotation hash 5 and type hash 7 give 5 + 7 * 31 = 222.
        return this.annotation.hashCode() + this.type.hashCode() * 31;
    }

    @Override
    public final String toString() {
        final Class annotation = this.annotation;
        final Class type = this.type;
        if (annotation == DefaultAnnotation.class) {
            return type.getName();
        }
        // Non-default keys print "@", the annotation's class name, a space and the type name.
        return "@" + annotation.getName() + " " + type.getName();
    }
}
