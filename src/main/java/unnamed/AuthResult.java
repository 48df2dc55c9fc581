/*
 * A Bundle-backed parcelable for a sign-in's authentication result; its creator rebuilds it
 * through the Bundle constructor.
 */
package unnamed;

import android.os.Bundle;

/** The account's authentication result of a sign-in. */
public final class AuthResult extends BundleParcel {
    public static final Creator<AuthResult> CREATOR = creator(AuthResult::new, AuthResult[]::new);

    public AuthResult(Bundle values) {
        super(values);
    }
}
