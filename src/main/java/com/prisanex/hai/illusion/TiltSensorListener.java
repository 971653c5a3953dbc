/*
 * Copies accelerometer readings into Wallpaper's static sensorX and sensorY, each clamped to the
 * range -5 to 5. Portrait uses the raw axes; landscape swaps them and negates the new x.
 */
package com.prisanex.hai.illusion;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * SensorEventListener implementation
 */
final class TiltSensorListener implements SensorEventListener {
	final Wallpaper wallpaper;

    TiltSensorListener(Wallpaper wallpaper) {
		this.wallpaper = wallpaper;
	}

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (Wallpaper.portrait) {
            Wallpaper.sensorX = event.values[0];
            Wallpaper.sensorY = event.values[1];
            if (Wallpaper.sensorX > 5) Wallpaper.sensorX = 5;
            if (Wallpaper.sensorX < -5) Wallpaper.sensorX = -5;
            if (Wallpaper.sensorY > 5) Wallpaper.sensorY = 5;
            if (Wallpaper.sensorY < -5) Wallpaper.sensorY = -5;
        } else {
            // Example: in landscape, values[1] of 7 gives sensorX -7, which is clamped to -5.
            Wallpaper.sensorX = -event.values[1];
            Wallpaper.sensorY = event.values[0];
            if (Wallpaper.sensorX > 5) Wallpaper.sensorX = 5;
            if (Wallpaper.sensorX < -5) Wallpaper.sensorX = -5;
            if (Wallpaper.sensorY > 5) Wallpaper.sensorY = 5;
            if (Wallpaper.sensorY < -5) Wallpaper.sensorY = -5;

        }
    
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
