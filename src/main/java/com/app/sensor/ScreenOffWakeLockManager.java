/*
 * Keeps the screen off while something is close to the proximity sensor, for example the user's
 * ear, using a PROXIMITY_SCREEN_OFF_WAKE_LOCK. start subscribes this object to a PickupDetector;
 * each near reading acquires the lock and each far reading releases it. stop unsubscribes first
 * and then releases the lock. A single lazily created instance takes its context from RuntimeData.
 */
package com.app.sensor;

import android.content.Context;
import android.os.PowerManager;

import com.app.model.RuntimeData;
import com.app.util.MLog;

public class ScreenOffWakeLockManager implements PickupDetector.PickupListener {


    public static ScreenOffWakeLockManager instance;

    public PickupDetector pickupDetector;
    public Context context;
    public PowerManager.WakeLock wakeLock;
    public PowerManager powerManager;

    public ScreenOffWakeLockManager() {
        context = RuntimeData.getInstance().getContext();
        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "TAG");
        pickupDetector = new PickupDetector(context);
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized ScreenOffWakeLockManager getInstance() {
        if (instance == null) {
            instance = new ScreenOffWakeLockManager();
        }
        return instance;
    }

    @Override
    public void onNearChanged(boolean near) {
        if (wakeLock == null) {
            MLog.i("AppPowerManager ", " No PROXIMITY_SCREEN_OFF_WAKE_LOCK");
            return;

        }

        if (near) {
            acquireWakeLock();
        } else {
            releaseWakeLock();
        }
    }

    public final synchronized void acquireWakeLock() {
        // The isHeld check stops repeated near readings from stacking acquisitions.
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    public final synchronized void releaseWakeLock() {
        if (wakeLock.isHeld()) {
            try {
                // Turning off reference counting makes one release drop the lock however many
                // times it was acquired; any exception from release is caught and printed.
                wakeLock.setReferenceCounted(false);
                wakeLock.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void start() {
        pickupDetector.start(this);

    }

    public void stop() {
        pickupDetector.stop();
        // Releasing after stopping the detector means the screen does not stay off when stop is
        // called while the sensor reads near.
        releaseWakeLock();
    }
}
