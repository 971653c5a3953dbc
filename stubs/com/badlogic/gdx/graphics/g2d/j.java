package com.badlogic.gdx.graphics.g2d;

/**
 * Stand-in for the engine's particle emitter: two values b_3 and c, a position, and a time that
 * runs to its duration in ms, or for ever when it is continuous. No particle is drawn.
 */
public final class j {

	public final o b_3, c;
	public final String name;
	public boolean continuous;
	public float duration = 1000, time, x, y;

	j(String name) {
		this.name = name;
		b_3 = new o();
		c = new o();
	}

	j(j emitter) {
		name = emitter.name;
		b_3 = new o(emitter.b_3);
		c = new o(emitter.c);
		continuous = emitter.continuous;
		duration = emitter.duration;
	}

	boolean complete() {
		// The engine also waits for its last particle to die.
		return !continuous && time >= duration;
	}

}
