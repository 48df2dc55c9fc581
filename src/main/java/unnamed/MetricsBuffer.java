/*
 * Holds a list of entries with start and end times, both starting at zero.
 */
package unnamed;

import java.util.ArrayList;

public final class MetricsBuffer {
    public final ArrayList entries = new ArrayList();

    public long startTime = 0;

    public long endTime = 0;
}
