/*
 * Turns accelerometer and magnetometer readings into device orientation angles. Each event updates
 * the latest reading for its sensor. Once both readings exist, a rotation matrix is built and
 * azimuth, pitch and roll are written into the orientation array. The first successful result is
 * copied into baseOrientation, which callers treat as the neutral pose; baseOrientation stays null
 * until then.
 */
package com.meldebex.meldebex.redbox;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class OrientationSensor implements SensorEventListener {
    private SensorManager sensorManager;
    private float[] accelValues;
    private float[] magnetValues;
    /**
     * Holds azimuth, pitch and roll in radians. It is overwritten in place on each successful
     * update, so callers holding the array see live values.
     */
    private float[] orientation = new float[3];

    public float[] getOrientation() {
        return orientation;
    }

    public float[] getBaseOrientation() {
        return baseOrientation;
    }

    /**
     * Set once and never cleared, so the neutral pose survives unregisterSensors and a later
     * registerSensors.
     */
    private float[] baseOrientation = null;
    private Sensor accelerometer;
    private Sensor magnetometer;

    public OrientationSensor() {
        sensorManager = (SensorManager) Constants.CURRENT_CONTEXT.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(
                Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(
                Sensor.TYPE_MAGNETIC_FIELD);
    }

    public void registerSensors() {
        sensorManager.registerListener(this, accelerometer,
                SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, magnetometer,
                SensorManager.SENSOR_DELAY_GAME);
    }

    public void unregisterSensors() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            accelValues = event.values;
        }
        else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            magnetValues = event.values;
        }
        if (accelValues != null && magnetValues != null) {
            float R[] = new float[9];
            float I[] = new float[9];
            // getRotationMatrix returns false when the readings cannot give a matrix, for example
            // in free fall; orientation then keeps its previous values.
            boolean success = SensorManager.getRotationMatrix(R, I, accelValues, magnetValues);
            if (success) {
                SensorManager.getOrientation(R, orientation);
                if (baseOrientation == null) {
                    baseOrientation = new float[orientation.length];
                    // Copied into a separate array, so later in-place updates to orientation do
                    // not move the base.
                    System.arraycopy(orientation, 0, baseOrientation, 0, orientation.length);
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


}
