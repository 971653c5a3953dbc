package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.u;

/**
 * Stand-in for the engine's actor: a size, a parent group and a visible flag. It draws nothing
 * and has no listeners.
 */
public class b {

	public e parent;
	public boolean visible = true;
	private float width, height;

	/** Acts for delta seconds. */
	public void a(float delta) {
	}

	/** Draws into the batch. */
	public void a(u batch, float parentAlpha) {
	}

	/** Fires the event at this actor; no listener handles it. */
	public boolean a(f event) {
		return false;
	}

	/** Removes this actor from its parent. */
	public boolean a() {
		if (parent == null)
			return false;
		// Only drops it from the list; the engine's group also unfocuses it and clears its stage.
		parent.children.remove(this);
		parent = null;
		return true;
	}

	/** Clears the actor's actions and listeners; the stand-in keeps none. */
	public void c() {
	}

	public boolean b() {
		return visible;
	}

	public void a(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float d() {
		return width;
	}

	public float e() {
		return height;
	}

}
