/*
 * Watches the proximity sensor and reports to a single listener whether something is near the
 * device. The constructor builds the sensor callback and looks up the default proximity sensor.
 * start stores the listener and registers the callback at the fastest rate; stop unregisters it
 * and clears the listener. near keeps the result of the last reading.
 */
package com.app.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

public class PickupDetector {
    public PickupListener listener;
    public SensorEventListener sensorListener;
    public Sensor proximitySensor;
    public SensorManager sensorManager;
    public boolean near;

    public PickupDetector(Context context) {
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                float distance = event.values[0];
                // Near means the reading is below the sensor's maximum range: with a 5 cm maximum,
                // a reading of 0 gives true and a reading of 5 gives false.
                near =  distance < event.sensor.getMaximumRange();
                Log.i("sz",near+"");
                if (null != listener) {
                    listener.onNearChanged(near);
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };

        sensorManager = ((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        if (null != sensorManager) {
            // getDefaultSensor returns null on devices without a proximity sensor.
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }
    }

    public void start(PickupListener listener) {
        this.listener = listener;
        if (null != sensorManager) {
            sensorManager.registerListener(sensorListener, proximitySensor, SensorManager.SENSOR_DELAY_FASTEST);
        }
    }

    public void stop() {
        if (null != sensorManager) {
            sensorManager.unregisterListener(sensorListener);
        }
        // The listener is cleared after unregistering, so any later callback reaches no listener.
        this.listener = null;
    }

    public interface PickupListener {

        public void onNearChanged(boolean near);
    }
}
