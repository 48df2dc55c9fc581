/*
 * Three final settings set together by the constructor. No range checks are made here, so any
 * counts are passed on as given.
 */
package unnamed;

/** A producer's settings: how many values it replays, its first value and its extra buffer. */
public final class ProfileRequest {
    public final int replay;
    public final Object initial;
    public final int extraBuffer;

    public ProfileRequest(int replay, Object initial, int extraBuffer) {
        this.replay = replay;
        this.initial = initial;
        this.extraBuffer = extraBuffer;
    }
}
