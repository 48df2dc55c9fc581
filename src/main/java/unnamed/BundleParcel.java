/*
 * Carries a subclass's fields as a single Bundle through a Parcel. writeToParcel writes that
 * bundle, and the creator reads it back and hands it to a factory that rebuilds the subclass. A
 * subclass supplies its Parcelable.Creator by calling creator with its own bundle constructor and
 * an array factory.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Function;
import java.util.function.IntFunction;

/** A parcelable whose fields travel as one bundle (the sign-in callback's arguments). */
public abstract class BundleParcel implements Parcelable {
    public final Bundle values;

    protected BundleParcel(Bundle values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        // No file descriptors are declared, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(values);
    }

    /** Reads each kind back from its bundle. */
    static <T> Parcelable.Creator<T> creator(Function<Bundle, T> make, IntFunction<T[]> array) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel source) {
                // The bundle is read with this class's loader so that values whose classes live in
                // this package can be unparcelled; make then turns the bundle into the subclass.
                return make.apply(source.readBundle(BundleParcel.class.getClassLoader()));
            }

            @Override
            public T[] newArray(int size) {
                return array.apply(size);
            }
        };
    }
}
