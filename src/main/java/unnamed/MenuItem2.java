package unnamed;

/** An information page. */
public final class MenuItem2 {
    public final String title;
    public final String description;
    public final String href;

    public MenuItem2(String title, String description, String href) {
        this.title = title;
        this.description = description;
        this.href = href;
    }
}
