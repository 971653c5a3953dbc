package com.badlogic.gdx.scenes.scene2d;

/**
 * Stand-in for the engine's input event types.
 */
public enum g {
	/**
	 * Only exit is defined; the engine's type also has enter, touchDown and others.
	 */
	exit
}
