package com.badlogic.gdx.graphics.g2d;

/**
 * Stand-in for the engine's particle effect pool: a() gives a fresh copy of its effect. Nothing
 * is freed into it, so it holds no spare effects and clear() has none to drop.
 */
public final class h {

	private final g effect;

	public h(g effect) {
		this.effect = effect;
	}

	public g a() {
		// The engine's pool reuses freed effects; this one copies every time.
		return new g(effect);
	}

	public void clear() {
	}

}
