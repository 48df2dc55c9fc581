/*
 * An ArrayList that counts its adds in length, and whose add throws UnsupportedOperationException
 * once readOnly is set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A list being built; readOnly once it is handed on. */
public final class ParamBuilder extends ArrayList<Object> {
    /**
     * A shared immutable empty list that does not depend on any builder.
     */
    public static final List EMPTY = Collections.emptyList();
    public boolean readOnly;
    public int length;

    public ParamBuilder(int capacity) {
        super(capacity);
    }

    @Override
    public boolean add(Object item) {
        // The check comes before the count, so a rejected add leaves length unchanged.
        ensureMutable();
        length++;
        return super.add(item);
    }

    public final void ensureMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }
}
