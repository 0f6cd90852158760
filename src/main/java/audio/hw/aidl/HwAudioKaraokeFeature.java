/*
 * Binder interface for a remote karaoke audio feature with five calls: support check, effect
 * toggle, version, parameter query and source setting. asInterface returns the in-process
 * implementation when the binder has one under the descriptor, and otherwise a proxy. Each proxy
 * method obtains two Parcels, writes the interface token and its arguments, and makes a blocking
 * transaction with a fixed code. It then rethrows any remote exception, reads an int result where
 * there is one, and recycles both Parcels in a finally block.
 */
package audio.hw.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 音频引擎卡拉OK功能的Binder接口
 */
public interface HwAudioKaraokeFeature extends IInterface {

    /**
     * 查询参数
     * 方法ID: 4
     */
    int queryParam(String param, int value) throws RemoteException;

    /**
     * 设置音频源
     * 方法ID: 5
     */
    void setSource(String source) throws RemoteException;

    /**
     * 获取版本号
     * 方法ID: 3
     */
    int getVersion() throws RemoteException;

    /**
     * 检查是否支持
     * 方法ID: 1
     */
    boolean isSupported() throws RemoteException;

    /**
     * 应用效果
     * 方法ID: 2
     */
    int applyEffect(boolean enable) throws RemoteException;

    abstract class HwAudioKaraokeFeatureStub extends Binder implements HwAudioKaraokeFeature {

        public static HwAudioKaraokeFeature asInterface(IBinder obj) {
            // A null binder gives null, so callers must check the result before using it.
            if (obj == null) {
                return null;
            }
            IInterface iface = obj.queryLocalInterface("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
            if (iface != null && iface instanceof HwAudioKaraokeFeature) {
                return (HwAudioKaraokeFeature) iface;
            }
            return new HwAudioKaraokeFeatureProxy(obj);
        }

        public static class HwAudioKaraokeFeatureProxy implements HwAudioKaraokeFeature {
            public IBinder mRemote;

            public HwAudioKaraokeFeatureProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean isSupported() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // The false default is never returned on failure: a RemoteException, or a rethrown
                // remote exception, leaves the method before the return.
                boolean result = false;
                try {
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    mRemote.transact(1, data, reply, 0);
                    reply.readException();
                    // The boolean comes back as an int, and any non-zero value means supported.
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int applyEffect(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result = 0;
                try {
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    // The flag travels as an int, 1 for true and 0 for false.
                    data.writeInt(enable ? 1 : 0);
                    mRemote.transact(2, data, reply, 0);
                    reply.readException();
                    // Returns the service's int reply unchanged; the meaning of the values is set
                    // by the service.
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int getVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result = 0;
                try {
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    // Code 3 sends nothing beyond the interface token.
                    mRemote.transact(3, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int queryParam(String param, int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result = 0;
                try {
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    // param is written before value, and the service must read them in that same
                    // order.
                    data.writeString(param);
                    data.writeInt(value);
                    mRemote.transact(4, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public void setSource(String source) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    data.writeString(source);
                    // Code 5 has no return value, so the reply is checked only for a possible
                    // exception.
                    mRemote.transact(5, data, reply, 0);
                    reply.readException();
                } finally {
                    // Recycling in finally returns both Parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
