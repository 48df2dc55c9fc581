/*
 * Supplies values read from a ProfileActivity, chosen by the type byte given at construction. Type
 * 0 returns a Boolean telling whether the intent's "mode" extra equals "password". Any other type
 * returns a map built by MapUtils.mapOf from six CountryEntry pairs. The pairs link the profile
 * keys firstname, lastname, email, telephone, password and confirm to the views found by their
 * ids.
 */
package unnamed;

import android.view.View;

import cl.renmezo.app.ProfileActivity;

public final class ProfileFieldsProvider implements ValueProvider {
    public final byte type;

    public final ProfileActivity activity;

    public ProfileFieldsProvider(ProfileActivity profileActivity, byte type) {
        this.type = type;
        this.activity = profileActivity;
    }

    @Override
    public final Object provide() {
        byte type = this.type;
        ProfileActivity profileActivity = this.activity;
        // Any type other than 0 falls to the default branch, so only 0 selects the mode check.
        switch (type) {
            case 0:
                int defaultId = ProfileActivity.DEFAULT_ID;
                // A missing "mode" extra yields false, since RuntimeHelpers.areEqual decides
                // equality with the string "password".
                return Boolean.valueOf(RuntimeHelpers.areEqual(profileActivity.getIntent().getStringExtra("mode"), "password"));
            default:
                int fieldsDefaultId = ProfileActivity.DEFAULT_ID;
                // The keys match the field names the profile form uses, and each view is looked up
                // when provide runs, not stored.
                CountryEntry[] fields = new CountryEntry[6];
                View firstnameView = profileActivity.findViewById(2131296507);
                fields[0] = new CountryEntry("firstname", firstnameView);
                View lastnameView = profileActivity.findViewById(2131296574);
                fields[1] = new CountryEntry("lastname", lastnameView);
                View emailView = profileActivity.findViewById(2131296485);
                fields[2] = new CountryEntry("email", emailView);
                View telephoneView = profileActivity.findViewById(2131296882);
                fields[3] = new CountryEntry("telephone", telephoneView);
                View passwordView = profileActivity.findViewById(2131296721);
                fields[4] = new CountryEntry("password", passwordView);
                View confirmView = profileActivity.findViewById(2131296414);
                fields[5] = new CountryEntry("confirm", confirmView);
                return MapUtils.mapOf(fields);
        }
    }
}
