package unnamed;

/** Unit, under the name that EditBlock uses. */
public final class yo0 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
