/*
 * Live wallpaper service that configures the engine for OpenGL ES 2.0 and returns a new
 * IllusionRenderer from each createListener call, for preview or not. It publishes shared state
 * through public statics: the app context, package name, default preferences, sensor objects, the
 * horizontal scroll offset and the current orientation. createConfig, offsetChange and
 * onConfigurationChanged fill these in.
 */
package com.prisanex.hai.illusion;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.badlogic.gdx.c_2;

public class Wallpaper extends AndroidLiveWallpaperService {

public static Context appContext;
public static String packageName;
public static SharedPreferences prefs;
public static float sensorX;
public static float sensorY;

public static float xOffset = 0;
public static SensorManager sensorManager = null;
public static Sensor accelerometer = null;
public static SensorEventListener sensorListener = null;
public static boolean portrait = true;

@Override
public AndroidApplicationConfiguration createConfig() {
	appContext = getApplicationContext();
	packageName = getPackageName();
	
	// get a sensor manager to listen for changes to the accelerometer
	sensorManager = (SensorManager) getSystemService(
		Context.SENSOR_SERVICE);
	accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
	sensorListener = new TiltSensorListener(this);

	AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
	cfg.useGL20 = true;
	// The engine's own accelerometer and compass input are turned off; accelerometer access goes
	// through the static sensor fields set above.
	cfg.useAccelerometer = false;
	cfg.useCompass = false;
	
	// These are the default preferences that Settings' preference screen writes, so values chosen
	// there can be read here.
	prefs = PreferenceManager.getDefaultSharedPreferences(this);
	return cfg;
}

@Override 
public void offsetChange(c_2 listener, float xOffset,
	float yOffset, float xOffsetStep, float yOffsetStep,
	int xPixelOffset, int yPixelOffset) {
	// Only the x offset is kept, normally between 0 and 1 across launcher pages; the y offset,
	// step and pixel values are dropped.
	Wallpaper.xOffset = xOffset;
}

@Override
public c_2 createListener(boolean isPreview) {
	return new IllusionRenderer();
}



@Override
public void onConfigurationChanged(Configuration newConfig)  { 
  // Orientations other than portrait and landscape leave portrait unchanged; it starts as true.
  if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)  {
	  portrait=true;
  }

  // Checks if the orientation is landscape
  if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)  {
	  portrait=false;
  }
  super.onConfigurationChanged(newConfig);
}
}
