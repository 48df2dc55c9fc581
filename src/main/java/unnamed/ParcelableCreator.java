/*
 * Turns parcel bytes back into an ActivityResult, reading the fields in the same order they were
 * written, and sizes arrays for the Parcelable framework.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads back what ActivityResult.writeToParcel wrote: the code, a 0/1 flag, then the Intent. */
public final class ParcelableCreator implements Parcelable.Creator<ActivityResult> {
    public final byte kind;

    public ParcelableCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public ActivityResult createFromParcel(Parcel parcel) {
        int resultCode = parcel.readInt();
        // Any nonzero flag means an Intent follows. Zero leaves data null and reads nothing more.
        Intent data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
        // The constructor takes the Intent first, which is the reverse of the parcel's order.
        return new ActivityResult(data, resultCode);
    }

    @Override
    public ActivityResult[] newArray(int size) {
        return new ActivityResult[size];
    }
}
