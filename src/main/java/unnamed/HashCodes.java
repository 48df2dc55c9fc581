package unnamed;

/** Another name of HashCombiner (same static members). */
public final class HashCodes extends HashCombiner {
}
