/*
 * Binder interface for a remote service with two calls, sendRequest, which returns a string, and
 * sendCommand, which returns nothing. Stub.asInterface returns the local object when the binder
 * lives in this process, and otherwise wraps it in Proxy2. Proxy2 writes the interface token, then
 * the string arguments and the callback binder, in a fixed order, and sends them with transaction
 * code 1 for sendRequest or 2 for sendCommand. The receiving side must read the data in the same
 * order and dispatch on the same codes.
 */
package app.hce;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface HceBankService extends IInterface {
  void sendCommand(String cardId, String msgId, String apdu, RewardDialog cb) throws RemoteException;

  String sendRequest(String cardId, String aid, RewardDialog cb) throws RemoteException;

  abstract class Stub extends Binder implements HceBankService {
    public static HceBankService asInterface(IBinder binder) {
      if (binder == null) return null;

      IInterface iface = binder.queryLocalInterface("com.unionpay.mobile.android.hce.service.IHCEBankService");
      // A binder from another process gives no local interface, so calls go through the proxy.
      if (iface == null || !(iface instanceof HceBankService)) return new Proxy2(binder);

      return (HceBankService) iface;
    }

    public static final class Proxy2 implements HceBankService {
      public IBinder remote;

      public Proxy2(IBinder binder) {
        this.remote = binder;
      }

      @Override
      public final IBinder asBinder() {
        return remote;
      }

      @Override
      public final void sendCommand(String cardId, String msgId, String apdu, RewardDialog callback) throws RemoteException {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        try {
          request.writeInterfaceToken("com.unionpay.mobile.android.hce.service.IHCEBankService");
          request.writeString(cardId);
          request.writeString(msgId);
          request.writeString(apdu);
          // A null callback is written as a null binder, so the order of the fields stays the
          // same.
          request.writeStrongBinder(callback != null ? callback.asBinder() : null);
          // Flag 0 makes a blocking call that waits for the reply parcel.
          remote.transact(2, request, response, 0);
          // Rethrows any exception the remote side wrote, before success is assumed.
          response.readException();
        } finally {
          // The finally block recycles both parcels even when transact or readException throws.
          response.recycle();
          request.recycle();
        }
      }

      @Override
      public final String sendRequest(String cardId, String aid, RewardDialog callback) throws RemoteException {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        try {
          request.writeInterfaceToken("com.unionpay.mobile.android.hce.service.IHCEBankService");
          request.writeString(cardId);
          request.writeString(aid);
          request.writeStrongBinder(callback != null ? callback.asBinder() : null);
          remote.transact(1, request, response, 0);
          response.readException();
          // The reply string is read only after readException confirms no remote error.
          return response.readString();
        } finally {
          response.recycle();
          request.recycle();
        }
      }
    }
  }
}
