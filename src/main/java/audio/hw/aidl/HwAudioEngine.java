/*
 * Binder interface with one call, setParameters, that sends a key/value pair to a remote audio
 * engine service. asInterface turns an IBinder into an implementation of this interface. It
 * returns the local object when the binder lives in this process, and otherwise a proxy that
 * writes the arguments into a Parcel and makes a blocking transaction.
 */
package audio.hw.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface HwAudioEngine extends IInterface {
    // 事务码 3
    void setParameters(String key, String value) throws RemoteException;

    abstract class HwAudioEngineStub extends Binder implements HwAudioEngine {
        public static HwAudioEngine asInterface(IBinder obj) {
            if (obj == null) return null;
            // The local lookup succeeds only when the descriptor matches the one the binder was
            // registered with; otherwise a proxy is used.
            IInterface iface = obj.queryLocalInterface("com.huawei.multimedia.audioengine.IHwAudioEngine");
            if (iface != null && iface instanceof HwAudioEngine) {
                return (HwAudioEngine) iface;
            }
            return new HwAudioEngineProxy(obj);
        }

        public static class HwAudioEngineProxy implements HwAudioEngine {
            public IBinder remote;
            public HwAudioEngineProxy(IBinder r) { remote = r; }

            @Override
            public IBinder asBinder() { return remote; }

            @Override
            public void setParameters(String key, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioEngine");
                    data.writeString(key);
                    data.writeString(value);
                    // Code 3 and the key-then-value write order form the wire contract with the
                    // service. Flags 0 makes the call wait for the reply, and readException
                    // rethrows any exception the service reported.
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
