package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.p;

/**
 * Stand-in for the engine's image: an actor that starts at its texture's size.
 */
public class a extends com.badlogic.gdx.scenes.scene2d.b {

	public a(p texture) {
		a(texture.getWidth(), texture.getHeight());
	}

}
