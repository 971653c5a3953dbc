/*
 * Declares an interface with one method that takes no arguments and returns nothing.
 */
package com.badlogic.gdx.scenes.scene2d.a;

public interface c {

	public void j();

}
