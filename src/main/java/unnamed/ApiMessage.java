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

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ApiMessage)) {
            return false;
        }
        ApiMessage other = (ApiMessage) o;
        return CoroutineUtils.areEqual(this.code, other.code)
                && CoroutineUtils.areEqual(this.name, other.name)
                && CoroutineUtils.areEqual(this.text, other.text);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (code == null ? 0 : code.hashCode());
        result = result * 31 + (name == null ? 0 : name.hashCode());
        result = result * 31 + (text == null ? 0 : text.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ApiMessage(code=" + code + ", name=" + name + ", text=" + text + ")";
    }
}
