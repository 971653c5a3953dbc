package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

/**
 * Stand-in for the engine's sprite batch: projection matrix e, drawing flag f; nothing is drawn.
 * Once disposed, it can't begin a batch.
 */
public final class u {

	public final Matrix4 e = new Matrix4();
	public boolean f;
	private boolean disposed;

	/** Begins a batch. */
	public void a() {
		// Beginning while already drawing doesn't throw here, unlike the engine's batch, which
		// throws.
		if (disposed)
			throw new IllegalStateException("sprite batch disposed");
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
		disposed = true;
	}

}
