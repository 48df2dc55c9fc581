/*
 * Pairs an optional message with the list of options, storing both as given.
 */
package unnamed;

import java.util.List;

/** The shipping or payment methods offered (a message instead when they could not be had). */
public final class OptionsResult {
    public final String message;
    public final List options;

    public OptionsResult(String message, List options) {
        this.message = message;
        this.options = options;
    }
}
