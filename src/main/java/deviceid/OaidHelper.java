package deviceid;

import android.os.Handler;
import android.os.Looper;

/**
 * Asks the device for its OAID (anonymous advertising id of the device makers' security
 * alliance). The answer comes on the main thread. Devices without the alliance's id service
 * (any device here) answer unsupported with an empty id.
 */
public class OaidHelper {

    public interface OaidListener {
        void onOaid(boolean is_support, String oaid);
    }

    public OaidHelper(final OaidListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onOaid(false, "");
            }
        });
    }
}
