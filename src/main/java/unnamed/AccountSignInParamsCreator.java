/*
 * Rebuilds AccountSignInParams from a parcel by reading fields until the end position given by the
 * object header. Fields may arrive in any order, and unknown ids are skipped. Any field that is
 * absent keeps its default of 0 or null.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads AccountSignInParams back from its safe parcel fields (1 code, 2 account, 3 session type, 4 sign-in account). */
public final class AccountSignInParamsCreator implements Parcelable.Creator<AccountSignInParams> {
    public final byte kind;

    public AccountSignInParamsCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public AccountSignInParams createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        int sessionType = 0;
        Account account = null;
        GoogleSignInAccount signInAccount = null;
        // The loop stops at the end recorded in the header, not at the end of the parcel, so any
        // data after this object is left for the caller.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1 -> code = SafeParcelReader.readInt(parcel, header);
                case 2 -> account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                case 3 -> sessionType = SafeParcelReader.readInt(parcel, header);
                case 4 -> signInAccount = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                default -> SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Checks that the reads stopped exactly at that end; a mismatch throws instead of
        // returning the record.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AccountSignInParams(code, account, sessionType, signInAccount);
    }

    @Override
    public AccountSignInParams[] newArray(int size) {
        return new AccountSignInParams[size];
    }
}
