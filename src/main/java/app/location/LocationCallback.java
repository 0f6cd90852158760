/*
 * Callback that receives one BDLocation result.
 */
package app.location;

import com.baidu.location.BDLocation;

public interface LocationCallback {
    void onLocation(BDLocation location);
}
