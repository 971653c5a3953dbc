package com.badlogic.gdx.backends.android;

/**
 * Stand-in for the engine's Android configuration: the settings that an app asks for.
 */
public final class AndroidApplicationConfiguration {

	public boolean useGL20 = false;
	public boolean useAccelerometer = true;
	public boolean useCompass = true;

}
