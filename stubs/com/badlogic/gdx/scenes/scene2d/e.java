package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.u;

import java.util.ArrayList;

/**
 * Stand-in for the engine's group: holds its children and passes act and draw on to them.
 */
public class e extends b {

	public final ArrayList<b> children = new ArrayList<b>();

	public void b(b actor) {
		actor.a();
		actor.parent = this;
		children.add(actor);
	}

	/** Removes every child. */
	public void f() {
		for (b child : children)
			child.parent = null;
		children.clear();
	}

	@Override
	public void a(float delta) {
		for (b child : new ArrayList<b>(children))
			child.a(delta);
	}

	@Override
	public void a(u batch, float parentAlpha) {
		for (b child : children)
			if (child.b())
				child.a(batch, parentAlpha);
	}

}
