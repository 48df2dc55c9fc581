package unnamed;

/** The state of a channel (open or closed). */
public abstract class ChannelState {
}
