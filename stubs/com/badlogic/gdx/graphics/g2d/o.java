package com.badlogic.gdx.graphics.g2d;

/**
 * Stand-in for the engine's emitter value: a low range a..d and a high range b..c.
 */
public final class o {

	public float a, b, c, d;

	public o() {
	}

	o(o value) {
		a = value.a;
		b = value.b;
		c = value.c;
		d = value.d;
	}

	/** Sets the high range. */
	public void a(float min, float max) {
		b = min;
		c = max;
	}

}
