/*
 * Holds an activity's result code and optional Intent. It can be written to a Parcel, and toString
 * prints the two standard result codes by name.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR;
    public final int resultCode;
    public final Intent data;

    public ActivityResult(Intent data, int resultCode) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ActivityResult{resultCode=");
        int code = this.resultCode;
        String codeText;
        // The values -1 and 0 are the platform's RESULT_OK and RESULT_CANCELED. Any other code,
        // such as 5, prints as its number.
        if (code != -1) {
            if (code != 0) {
                codeText = String.valueOf(code);
            } else {
                codeText = "RESULT_CANCELED";
            }
        } else {
            codeText = "RESULT_OK";
        }

        return builder.append(codeText).append(", data=").append(this.data).append('}').toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        parcel.writeInt(this.resultCode);
        Intent data = this.data;
        int hasData;
        if (data == null) {
            hasData = 0;
        } else {
            hasData = 1;
        }

        // A 0/1 presence flag is written before the Intent so a null Intent can be told apart. A
        // reader must take the code, then the flag, then the Intent only when the flag is 1.
        parcel.writeInt(hasData);
        if (data != null) {
            data.writeToParcel(parcel, flags);
        }

    }

    static {
        CREATOR = new ParcelableCreator((byte) 1);
    }
}
