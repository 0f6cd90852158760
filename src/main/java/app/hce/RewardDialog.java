package app.hce;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback through which the bank's HCE service answers a command or request: the message
 * id and the reply (an APDU response or the card's data).
 */
public interface RewardDialog extends IInterface {

    /**
     * Both sides of the binder must use this descriptor. The stub checks it on every call.
     */
    String DESCRIPTOR = "com.unionpay.mobile.android.hce.service.IHCEBankCallback";

    void onResult(String msgId, String result) throws RemoteException;

    abstract class Stub extends Binder implements RewardDialog {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 is onResult. Its two strings are read in the order msgId, result, and any
            // other code goes to Binder.
            if (code == 1) {
                data.enforceInterface(DESCRIPTOR);
                onResult(data.readString(), data.readString());
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    }
}
