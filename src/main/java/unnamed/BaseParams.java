package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Parameters that travel as a Play services safe parcel. */
public abstract class BaseParams extends AbstractSafeParcelable {
}
