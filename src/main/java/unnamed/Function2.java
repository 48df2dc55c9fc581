package unnamed;

/** A function of two arguments. */
public interface Function2 extends kotlin.jvm.functions.Function2 {
}
