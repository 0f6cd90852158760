/*
 * Contract for a location service: start begins locating with a context, getVersion reports a
 * number, and the rest mirror the Android Service lifecycle callbacks.
 */
package app.location;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public interface LocationService {

    /**
     * 开始定位
     */
    public void start(Context context);

    public double getVersion();

    /**
     * onBind（某个组件通过bindService来启动某个Service时会回调该方法）方法并将该方法的返回值返回
     */
    IBinder onBind(Intent intent);

    /**
     *  当开始服务时,会执行的回调方法
     */
    int onStartCommand(Intent intent, int flags, int startId);

    /**
     * 当Task被终止的时候调用该方法
     */
    void onTaskRemoved(Intent rootIntent);

    /**
     * 当服务被销毁时执行的回调方法。
     */
    void onDestroy();
}
