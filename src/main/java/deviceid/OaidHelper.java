package deviceid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Asks the device for its OAID, AAID and VAID (anonymous ids of the device makers' security
 * alliance). The answers come on the main thread. Devices without the alliance's id service
 * (any device here) answer unsupported with empty ids.
 */
public class OaidHelper {

    public interface OaidListener {
        /**
         * Called on the main thread, in the order oaid, aaid, vaid, once per start.
         */
        void onOaid(boolean is_support, String oaid);

        void onAaid(boolean is_support, String aaid);

        void onVaid(boolean is_support, String vaid);
    }

    private final OaidListener listener;

    public OaidHelper(OaidListener listener) {
        this.listener = listener;
    }

    public void start(Context context) {
        // Posted, so the answers always arrive after start returns, even when start is called on
        // the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onOaid(false, "");
                listener.onAaid(false, "");
                listener.onVaid(false, "");
            }
        });
    }
}
