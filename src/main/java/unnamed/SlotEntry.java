package unnamed;

/** An entry kept in a SlotArray. */
public interface SlotEntry {
}
