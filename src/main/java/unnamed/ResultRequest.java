package unnamed;

import android.os.Bundle;

/** A finished sign-in, handed to the service's handler. */
public final class ResultRequest extends BundleParcel {
    public static final Creator<ResultRequest> CREATOR = creator(ResultRequest::new, ResultRequest[]::new);

    public ResultRequest(Bundle values) {
        super(values);
    }
}
