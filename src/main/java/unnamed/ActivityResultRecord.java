/*
 * A Parcelable with no fields of its own, so it can be stored in a Bundle; reading one back from a
 * parcel always yields a new, empty record.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** An activity result kept in a Bundle. */
public final class ActivityResultRecord implements Parcelable {
    public static final Creator<ActivityResultRecord> CREATOR = new Creator<ActivityResultRecord>() {
        public ActivityResultRecord createFromParcel(Parcel in) {
            return new ActivityResultRecord();
        }

        public ActivityResultRecord[] newArray(int size) {
            return new ActivityResultRecord[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
    }
}
