/*
 * Carries a sign-in request of a result code, an Account, a session type and a
 * GoogleSignInAccount, and writes them into a Parcel as four numbered fields inside one header
 * block. Reading back is left to CREATOR.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AccountSignInParams extends BaseParams {
   public static final Parcelable.Creator<AccountSignInParams> CREATOR;
   public final int code;
   public final Account account;
   public final int sessionType;
   public final GoogleSignInAccount signInAccount;

   public AccountSignInParams(int code, Account account, int sessionType, GoogleSignInAccount signInAccount) {
      this.code = code;
      this.account = account;
      this.sessionType = sessionType;
      this.signInAccount = signInAccount;
   }

   public final void writeToParcel(Parcel parcel, int flags) {
      // The position returned here must reach finishHeader at the end, so that the block's length
      // can be filled in once all fields are written.
      int headerPosition = AppUtils.beginHeader(parcel, 20293);
      // The int fields 1 and 3 each get an explicit 4-byte header before their raw value. The
      // parcelable fields 2 and 4 go through writeParcelable with their field numbers.
      AppUtils.writeIntHeader(parcel, 1, 4);
      parcel.writeInt(this.code);
      AppUtils.writeParcelable(parcel, 2, this.account, flags);
      AppUtils.writeIntHeader(parcel, 3, 4);
      parcel.writeInt(this.sessionType);
      AppUtils.writeParcelable(parcel, 4, this.signInAccount, flags);
      AppUtils.finishHeader(parcel, headerPosition);
   }

   static {
      // The byte argument selects which kind the shared creator class builds.
      Parcelable.Creator<AccountSignInParams> creator = new AccountSignInParamsCreator((byte)25);
      CREATOR = creator;
   }
}
