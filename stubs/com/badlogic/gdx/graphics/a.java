package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;

/**
 * Stand-in for the engine's camera: a() updates the combined matrix f to its viewport.
 */
public final class a {

	public float width, height;
	public final Matrix4 f = new Matrix4();

	public void a() {
		f.a(width, height);
	}

}
