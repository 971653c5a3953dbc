package com.badlogic.gdx.math;

import java.util.Arrays;

/**
 * Stand-in for the engine's 4x4 matrix, column-major.
 */
public final class Matrix4 {

	public final float[] val = new float[16];

	/** An orthographic projection of 0..width and 0..height. */
	public Matrix4 a(float width, float height) {
		Arrays.fill(val, 0);
		val[0] = 2 / width;
		val[5] = 2 / height;
		val[10] = -2;
		val[12] = -1;
		val[13] = -1;
		val[14] = -1;
		val[15] = 1;
		return this;
	}

	public Matrix4 a(Matrix4 matrix) {
		System.arraycopy(matrix.val, 0, val, 0, 16);
		return this;
	}

}
