package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

/**
 * Stand-in for the engine's sprite batch: projection matrix e, drawing flag f; nothing is drawn.
 */
public final class u {

	public final Matrix4 e = new Matrix4();
	public boolean f;

	/** Begins a batch. */
	public void a() {
		f = true;
	}

	/** Ends a batch. */
	public void b() {
		f = false;
	}

	/** Flushes the batch. */
	public void d() {
	}

	/** Sets up the matrices. */
	public void e() {
	}

	public void dispose() {
	}

}
