/*
 * Base Parcelable for saved view state that wraps a parent's state, with EMPTY_STATE marking no
 * parent state. The public constructor stores that marker as null, while reading a parcel turns a
 * null back into EMPTY_STATE, so a parceled instance never holds null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ViewSavedState implements Parcelable {
   public static final EmptySavedState EMPTY_STATE = new EmptySavedState();
   public static final Parcelable.Creator<ViewSavedState> CREATOR = new SavedStateCreator((byte)0);
   public final Parcelable superState;

   public ViewSavedState() {
      this.superState = null;
   }

   public ViewSavedState(Parcelable superState) {
      // Null is rejected; callers with no parent state pass EMPTY_STATE instead.
      if (superState == null) {
         SwitchDispatcher.throwIllegalArgument("superState must not be null");
         throw null;
      } else {
         Parcelable state = superState;
         if (superState == EMPTY_STATE) {
            state = null;
         }
         this.superState = state;
      }
   }

   public ViewSavedState(Parcel source, ClassLoader loader) {
      Parcelable state = source.readParcelable(loader);
      if (state == null) {
         state = EMPTY_STATE;
      }
      this.superState = state;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeParcelable(this.superState, flags);
   }
}
