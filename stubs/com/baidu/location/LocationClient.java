package com.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.location.LocationListener;

/**
 * Stand-in for Baidu Location's LocationClient. With no Baidu service here, a start reads the
 * system's last known location (GPS, then network) and reports it to the listeners on the main
 * thread; with none known it reports a failed fix (coordinates Double.MIN_VALUE), as the SDK does.
 * With a scan span of 1000 ms or more it reports again at that interval until stopped.
 */
public final class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = lastKnownLocation();
            for (LocationListener listener : listeners) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (f.serviceContext == null) {
            f.serviceContext = this.context;
        }
    }

    /** Sets the option. */
    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    /** Registers a listener. */
    public void registerLocationListener(LocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Unregisters a listener. */
    public void unRegisterLocationListener(LocationListener listener) {
        listeners.remove(listener);
    }

    /** Starts locating. */
    public void start() {
        if (!started) {
            started = true;
            handler.post(locate);
        }
    }

    /** Stops locating. */
    public void stop() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public boolean isStarted() {
        return started;
    }

    @SuppressLint("MissingPermission")
    private BDLocation lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                try {
                    Location fix = manager.getLastKnownLocation(provider);
                    if (fix != null) {
                        // The fix carries the system's raw coordinates with city and address
                        // always null. Coordinate type, mode and switches are never read, whereas
                        // the SDK returns coordinates in the chosen type and can fill in the
                        // address.
                        return new BDLocation(fix.getLongitude(), fix.getLatitude(), null, null);
                    }
                } catch (SecurityException | IllegalArgumentException ignored) {
                    // no permission or no such provider: try the next one
                }
            }
        }
        return new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, null, null);
    }
}
