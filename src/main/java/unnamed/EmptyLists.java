package unnamed;

import java.util.Collections;
import java.util.List;

/** Another name of EmptyItems. */
public final class EmptyLists extends EmptyItems {
}
