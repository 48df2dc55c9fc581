/*
 * An immutable triple for one shipping or payment method: code identifies the method, while name
 * and text carry its wording.
 */
package unnamed;

/** A shipping or payment method: its code, name and text. */
public final class ApiMessage {
    public final String code;
    public final String name;
    public final String text;

    public ApiMessage(String code, String name, String text) {
        this.code = code;
        this.name = name;
        this.text = text;
    }
}
