/*
 * Keeps one shared listener that turns rotation-vector readings into a compass heading in whole
 * degrees. Callers enable it with setEnabled, then start registers it for the rotation-vector and
 * magnetic-field sensors. onSensorChanged refreshes the cached values that getAzimuth reads, and
 * stop unregisters and drops the sensor manager, so the next start looks it up again.
 */
package app.compass;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.baidu.location.f;

public class CompassSensor implements SensorEventListener {

  public static CompassSensor instance = null;

  /**
   * Synchronized so concurrent first calls cannot create two instances, though the public field
   * can still be assigned directly.
   */
  public synchronized static CompassSensor getInstance() {

    if (instance == null) {
      instance = new CompassSensor();
    }

    return instance;

  }

  /****************************
   *            Variables
   ****************************/
  public boolean enabled = false;
  public boolean started = false;
  public SensorManager sensorManager = null;


  public float[] rotationVector = null;
  public float[] magneticField = null;
  /**
   * Stays 0 until the first rotation-vector event and is set back to 0 if the conversion throws.
   */
  public float azimuth=0;//被获取出来的方位



  /****************************
   *         Modifiers
   ****************************/

  public synchronized void start() {

    // A second start is ignored, and nothing is registered while disabled.
    if (started)
      return;

    if (!enabled)
      return;

    if (sensorManager == null) {
      sensorManager = (SensorManager) f.ou().getSystemService(Context.SENSOR_SERVICE);
    }

    if (sensorManager != null) {
      Sensor s = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
      if(s != null){
          if(enabled) sensorManager.registerListener(this,s,SensorManager.SENSOR_DELAY_NORMAL);
      }

      s = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
      if(s != null){
        if(enabled) sensorManager.registerListener(this,s,SensorManager.SENSOR_DELAY_NORMAL);
      }

    }

    // Set even when no manager or sensor was found, so later starts return early until stop is
    // called.
    started = true;

  }

  public synchronized void stop() {

    if (!started)
      return;

    if (sensorManager != null) {
      sensorManager.unregisterListener(this);
      // Cleared so the next start fetches the system service again.
      sensorManager = null;
    }

    started = false;

  }

  public void setEnabled(boolean enabled){
    this.enabled=enabled;

  }

  /*****************************************
   * 			SensorEventListener
   ********************************************/
  @Override
  public void onAccuracyChanged(Sensor sensor,int accuracy){

  }
  @Override
  @SuppressLint("NewApi")
  public void onSensorChanged(SensorEvent event){
    switch (event.sensor.getType()){
      case Sensor.TYPE_MAGNETIC_FIELD:
        magneticField = event.values.clone();
        double magnitude = Math.sqrt(magneticField[0]*magneticField[0] + magneticField[1]*magneticField[1] + magneticField[2]*magneticField[2]);
        break;
      case Sensor.TYPE_ROTATION_VECTOR:
        rotationVector=event.values.clone();
        float[] R = new float[9];
        try{
          SensorManager.getRotationMatrixFromVector(R, rotationVector);

          float[] orientation = new float[3];
          SensorManager.getOrientation(R, orientation);

          // orientation[0] is in radians from -pi to pi; for example -0.5 rad gives about -28.65
          // degrees, adding 360 gives 331.35, and floor stores 331.
          azimuth = (float) Math.toDegrees(orientation[0]);
          if(azimuth>=0.0f){
          }else{
            azimuth+=360;
          }
          azimuth=(float)Math.floor(azimuth);

        }catch(Exception e){
          azimuth=0;
        }

        break;
    }

  }

  public float getAzimuth(){
    return azimuth;
  }

  public boolean isEnabled(){
    return enabled;
  }

}
