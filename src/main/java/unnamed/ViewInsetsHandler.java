package unnamed;

/** The same insets listener, under the name the root view knows it by. */
public interface ViewInsetsHandler extends WindowInsetsListener {
}
