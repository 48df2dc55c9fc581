package unnamed;

/** The app's default Firebase instance. */
public final class FirebaseApp {
    public static com.google.firebase.FirebaseApp getInstance() {
        return com.google.firebase.FirebaseApp.getInstance();
    }
}
