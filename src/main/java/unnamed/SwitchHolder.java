package unnamed;

/** The FlagHolder of the account screen's newsletter switch. */
public final class SwitchHolder extends FlagHolder {
}
