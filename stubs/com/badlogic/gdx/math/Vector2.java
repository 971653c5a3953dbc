package com.badlogic.gdx.math;

/**
 * Stand-in for the engine's 2D vector, x in g and y in h.
 */
public final class Vector2 {

	public float g, h;

	public Vector2 a(float x, float y) {
		g = x;
		h = y;
		return this;
	}

}
