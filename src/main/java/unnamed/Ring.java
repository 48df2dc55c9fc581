/*
 * Plain mutable fields; colors starts with one entry, so index 0 is the only valid colour until
 * the array is replaced.
 */
package unnamed;

/** The arc of a progress ring: its trims and rotation, those saved at the cycle's start, and its colours. */
public class Ring {
    public float startTrim, endTrim, rotation;
    public float storedStartTrim, storedEndTrim, storedRotation;
    public int[] colors = {0xFF000000};
    public int colorIndex;
    public boolean showArrow;

    public void setColorIndex(int index) {
        colorIndex = index;
    }
}
