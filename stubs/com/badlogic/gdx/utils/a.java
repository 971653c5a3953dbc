package com.badlogic.gdx.utils;

import java.util.ArrayList;

/**
 * Stand-in for the engine's array; a(index) gets an item.
 */
public final class a extends ArrayList<Object> {

	public Object a(int index) {
		return get(index);
	}

}
