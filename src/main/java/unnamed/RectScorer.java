package unnamed;

import android.graphics.RectF;

/**
 * Strategy that turns a rectangle into a float score.
 */
public interface RectScorer {

    // Returns a score for the given rectangle.
    float computeScore(RectF p);
}
