package unnamed;

/** A part that a composed service is built from (a store, a scheduler, an access provider). */
public interface ServiceComponent {
}
