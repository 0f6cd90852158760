/*
 * Abstract base for location callbacks. Only onReceiveLocation must be implemented; the other
 * callbacks do nothing by default, so a subclass overrides only what it needs.
 */
package app.location;

import com.baidu.location.BDLocation;

public abstract class LocationListener {

    /**
     * 接收异步返回的定位结果，参数是BDLocation类型参数
     */
    public abstract void onReceiveLocation(BDLocation location);

    /**
     * 接收异步返回的Vdr定位结果
     */
    public void onReceiveVdrLocation(BDLocation location) {}

    /**
     * 接收异步返回的定位结果
     */
    public void onReceiveLocString(String s){}

    /**
     * 接收connectHotSpot()方法的回调，返回连接热点状态。
     */
    public void onConnectHotSpotMessage(String s, int i){}


    /**
     * Diagnostic callback; it does nothing unless overridden.
     */
    public void onLocDiagnosticMessage(int i, int i1, String s){}
}
