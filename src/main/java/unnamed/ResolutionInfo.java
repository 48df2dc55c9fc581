/*
 * A bundle-backed Parcelable; CREATOR rebuilds it through the Bundle constructor and makes arrays
 * of it.
 */
package unnamed;

import android.os.Bundle;

/** How a failed sign-in can be resolved. */
public final class ResolutionInfo extends BundleParcel {
    public static final Creator<ResolutionInfo> CREATOR = creator(ResolutionInfo::new, ResolutionInfo[]::new);

    public ResolutionInfo(Bundle values) {
        super(values);
    }
}
