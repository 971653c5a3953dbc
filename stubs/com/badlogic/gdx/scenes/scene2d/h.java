package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.math.Vector2;

/**
 * Stand-in for the engine's stage: root group e, camera c, batch d, and per pointer the actor
 * under it (g_2), whether it is down (h) and its screen position (i_2, j_2); the mouse's are m, k
 * and l. It does no hit testing.
 */
public class h {

	public static final int POINTERS = 20;

	public final b[] g_2 = new b[POINTERS];
	public final boolean[] h = new boolean[POINTERS];
	public final int[] i_2 = new int[POINTERS], j_2 = new int[POINTERS];
	public int k, l;
	public b m;
	public final Vector2 f = new Vector2();
	public final e e = new e();
	public final com.badlogic.gdx.graphics.a c = new com.badlogic.gdx.graphics.a();
	public final u d = new u();

	public h(float width, float height, boolean keepAspectRatio) {
		a(width, height, keepAspectRatio);
	}

	/** Sets the viewport. */
	public void a(float width, float height, boolean keepAspectRatio) {
		// keepAspectRatio is ignored; the engine's stage enlarges one side to keep the screen's
		// aspect.
		c.width = width;
		c.height = height;
	}

	/** Turns screen coordinates, y down, into stage coordinates, y up. */
	public Vector2 a(Vector2 coordinates) {
		// Only flips y; the engine unprojects through the camera, which also scales by screen
		// size.
		coordinates.h = c.height - coordinates.h;
		return coordinates;
	}

	/** Fires enter and exit events; without hit testing the actor under the pointer stays. */
	public b a(b over, int screenX, int screenY, int pointer) {
		return over;
	}

	public void dispose() {
		d.dispose();
	}

}
