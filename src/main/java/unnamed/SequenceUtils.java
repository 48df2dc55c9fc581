package unnamed;

/** Another name of SequenceOps (same static members). */
public final class SequenceUtils extends SequenceOps {
}
