package unnamed;

/** A flow a suspended call holds on to. */
public interface FlowHandle {
}
