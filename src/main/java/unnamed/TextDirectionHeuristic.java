package unnamed;

/** A rule that picks a text's direction. */
public interface TextDirectionHeuristic {
}
