package com.badlogic.gdx;

/**
 * Stand-in for the engine's application types.
 */
public enum b_2 {
	Android, Desktop, Applet, WebGL
}
