/*
 * Carries a Play services Status as the library's checked ApiException, so callers can throw and
 * catch it.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/** A failed Play services call, by its Status (the library's ApiException). */
public class StatusBaseException extends ApiException {
    public StatusBaseException(Status status) {
        super(status);
    }
}
