/*
 * The single call may fail with RemoteException, which callers must handle.
 */
package unnamed;

import android.accounts.Account;
import android.os.RemoteException;

/** Gives the account of a remote service. */
public interface AccountSource {
    Account getAccount() throws RemoteException;
}
