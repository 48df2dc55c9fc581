/*
 * A ValueProvider for ResetPasswordActivity. Kinds 0 and 1 read the "email" and "code" extras of
 * the launching Intent and turn a missing one into an empty string. Any other kind builds a map
 * from field name to its layout view through MapUtils.mapOf.
 */
package unnamed;

import java.util.Map;

import cl.renmezo.app.R;
import cl.renmezo.app.ResetPasswordActivity;

/**
 * The new-password screen's lazy values: 0 the e-mail and 1 the code of the link (never null),
 * 2 its password fields by name.
 */
public final class ProviderFactory implements ValueProvider {
    public final ResetPasswordActivity activity;
    public final byte kind;

    public ProviderFactory(ResetPasswordActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                String email = activity.getIntent().getStringExtra("email");
                return email == null ? "" : email;
            }
            case 1: {
                String code = activity.getIntent().getStringExtra("code");
                return code == null ? "" : code;
            }
            default:
                // The keys are the form's field names, password and confirm, each paired with the
                // view found by its id.
                return MapUtils.mapOf(new CountryEntry("password", activity.findViewById(R.id.password_layout)),
                        new CountryEntry("confirm", activity.findViewById(R.id.confirm_layout)));
        }
    }
}
