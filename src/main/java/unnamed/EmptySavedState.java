/*
 * writeToParcel writes nothing, so this marker adds no bytes to a parcel.
 */
package unnamed;

import android.os.Parcel;

/** The "no parent state" marker of ViewSavedState. */
public final class EmptySavedState extends ViewSavedState {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
