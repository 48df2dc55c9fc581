/*
 * Binder stub whose behaviour depends on a kind byte fixed by the constructor used. Kind 0, from
 * the no-arg constructor, treats itself as a SignInService. It decodes the fixed set of sign-in
 * callback codes itself and acknowledges them in the reply. Any other kind passes every
 * transaction to dispatchTransaction, which subclasses override.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class AidlStub extends Binder implements IInterface {
   /**
    * Set once by the constructor: 0 for the no-arg form, 1 for the descriptor form.
    */
   public final byte kind;

   /**
    * Default hook for non-zero kinds. It returns false, so any code it does not claim is reported
    * as unhandled.
    */
   public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
      return false;
   }

   public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
      switch(this.kind) {
      case 0:
         // Codes up to 16777215 must start with the interface token, which enforceInterface
         // checks. Higher codes go to Binder's own handling first, and the method returns early
         // only when Binder handled them.
         if(code > 16777215) {
            if(super.onTransact(code, parcel, reply, flags)) {
               return true;
            }
         } else {
            parcel.enforceInterface(this.getInterfaceDescriptor());
         }

         // The cast means any kind-0 instance must be a SignInService subclass, or every
         // transaction here throws ClassCastException.
         SignInService service = (SignInService)this;
         switch(code) {
         // Codes 3, 4, 6, 7 and 9 only read and validate their arguments, with checkEnd confirming
         // nothing is left over. The values are then dropped, and only the reply acknowledgement
         // follows.
         case 3:
            AuthResult authResult = (AuthResult)ParcelUtils.readParcelable(parcel, AuthResult.CREATOR);
            ResolutionInfo resolutionInfo = (ResolutionInfo)ParcelUtils.readParcelable(parcel, ResolutionInfo.CREATOR);
            ParcelUtils.checkEnd(parcel);
            break;
         case 4:
            Status status = (Status)ParcelUtils.readParcelable(parcel, Status.CREATOR);
            ParcelUtils.checkEnd(parcel);
            break;
         case 6:
            Status otherStatus = (Status)ParcelUtils.readParcelable(parcel, Status.CREATOR);
            ParcelUtils.checkEnd(parcel);
            break;
         case 7:
            Status signInStatus = (Status)ParcelUtils.readParcelable(parcel, Status.CREATOR);
            GoogleSignInAccount account = (GoogleSignInAccount)ParcelUtils.readParcelable(parcel, GoogleSignInAccount.CREATOR);
            ParcelUtils.checkEnd(parcel);
            break;
         case 8:
            ResultRequest request = (ResultRequest)ParcelUtils.readParcelable(parcel, ResultRequest.CREATOR);
            ParcelUtils.checkEnd(parcel);
            // Code 8 is the one callback with an effect: the request is handed to a
            // ResponseDispatcher and run later on the service's handler, not on the binder thread.
            ResponseDispatcher dispatcher = new ResponseDispatcher(service, request, (byte)9);
            service.handler.post(dispatcher);
            break;
         case 9:
            StatusResponse statusResponse = (StatusResponse)ParcelUtils.readParcelable(parcel, StatusResponse.CREATOR);
            ParcelUtils.checkEnd(parcel);
            break;
         // Unknown codes return false without writing a reply.
         default:
            return false;
         }

         reply.writeNoException();
         return true;
      default:
         if(code > 16777215) {
            if(super.onTransact(code, parcel, reply, flags)) {
               return true;
            }
         } else {
            parcel.enforceInterface(this.getInterfaceDescriptor());
         }

         return this.dispatchTransaction(code, parcel, reply);
      }
   }

   public final IBinder asBinder() {
      switch(this.kind) {
      case 0:
      default:
         return this;
      }
   }

   public AidlStub(String descriptor) {
      // Attaching the interface lets local callers get this object back from queryLocalInterface
      // without going through a Parcel.
      this.kind = 1;
      this.attachInterface(this, descriptor);
   }

   public AidlStub() {
      this.kind = 0;
   }
}
