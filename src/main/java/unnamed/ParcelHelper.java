/*
 * A leading int of 0 yields null without reading further. Any other value makes creator read the
 * object that follows.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a value written with writeTypedObject (0 for null, then the value). */
public final class ParcelHelper {
    public static Object readTyped(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
