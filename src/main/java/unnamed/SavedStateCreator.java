/*
 * Always yields the shared EMPTY_STATE, after checking that the parcel holds no parent state; the
 * loader form does the reading and the plain form delegates to it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a ViewSavedState: a parcel without a parent state gives the empty marker. */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<ViewSavedState> {
    public final byte kind;

    public SavedStateCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public ViewSavedState createFromParcel(Parcel source, ClassLoader loader) {
        // Reads exactly one parcelable; anything non-null there is rejected with
        // IllegalStateException.
        if (source.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return ViewSavedState.EMPTY_STATE;
    }

    @Override
    public ViewSavedState createFromParcel(Parcel source) {
        // Delegates with a null class loader.
        return createFromParcel(source, null);
    }

    @Override
    public ViewSavedState[] newArray(int size) {
        // The array's slots start null.
        return new ViewSavedState[size];
    }
}
