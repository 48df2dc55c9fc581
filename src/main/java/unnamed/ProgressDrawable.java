/*
 * updateRing sets a Ring's trims and rotation for a point in time. It also sets groupRotation to
 * 216 times the sum of time and rotationCount.
 */
package unnamed;

/** The spinning progress ring's drawable: the ring's arc grows, then shrinks, while it turns. */
public class ProgressDrawable {
    public boolean restartRequested;
    public float rotationCount;
    public float groupRotation;

    /** Moves the ring to the point of its cycle that time gives (0 the start, 1 the end). */
    public void updateRing(float time, Ring ring, boolean lastFrame) {
        float arc = 0.79f;
        if (time < 0.5f) {
            ring.startTrim = ring.storedStartTrim;
            // The first half grows the arc from the stored start. At time 0.25, endTrim is start +
            // 0.79 × 0.5 + 0.01 = start + 0.405.
            ring.endTrim = ring.storedStartTrim + arc * (time / 0.5f) + 0.01f;
        } else {
            ring.endTrim = ring.storedStartTrim + arc;
            // The second half holds the end and pulls the start after it. At time 0.75, startTrim
            // is end − 0.405.
            ring.startTrim = ring.endTrim - (arc * (1f - (time - 0.5f) / 0.5f) + 0.01f);
        }
        ring.rotation = ring.storedRotation + 0.25f * time;
        groupRotation = 216f * (time + rotationCount);
    }
}
