/*
 * Reads a binder call's parcel: readParcelable forwards to ParcelHelper.readTyped, and checkEnd
 * belongs after the last read.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/** Reading of a binder call's arguments. */
public final class ParcelUtils {
    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        return ParcelHelper.readTyped(parcel, creator);
    }

    /** Fails when the parcel holds more than was read. */
    public static void checkEnd(Parcel parcel) {
        // For example, 8 unread bytes throw with an unread size of 8, while an exactly consumed
        // parcel passes.
        if (parcel.dataAvail() > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + parcel.dataAvail());
        }
    }
}
