/*
 * A Parcelable answer holding a Bundle; CREATOR rebuilds instances through BundleParcel's creator
 * with the Bundle constructor.
 */
package unnamed;

import android.os.Bundle;

/** A status answer of the sign-in service. */
public final class StatusResponse extends BundleParcel {
    public static final Creator<StatusResponse> CREATOR = creator(StatusResponse::new, StatusResponse[]::new);

    public StatusResponse(Bundle values) {
        super(values);
    }
}
