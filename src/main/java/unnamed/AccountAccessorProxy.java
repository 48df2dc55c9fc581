/*
 * Binder client stub that asks a remote account accessor for an Account. getAccount writes the
 * interface token into a request parcel and sends transaction 2 synchronously. It rethrows any
 * exception the remote side reported through readException, then reads a possibly absent typed
 * Account from the reply. asBinder exposes the wrapped binder so the proxy can be handed back
 * across IPC.
 */
package unnamed;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AccountAccessorProxy implements AccountSource, IInterface {
    public final IBinder binder;

    public AccountAccessorProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    /**
     * The request parcel is recycled in finally. The reply is recycled before a RuntimeException
     * is rethrown, or else only after the Account has been read, because reading needs it still
     * live.
     */
    public final Account getAccount() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.common.internal.IAccountAccessor");
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(2, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        Account account = (Account) ParcelHelper.readTyped(reply, Account.CREATOR);
        reply.recycle();
        return account;
    }
}
