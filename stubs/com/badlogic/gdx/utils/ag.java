package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for the engine's pools: a(type) takes a freed object of that type or makes one, a(object)
 * frees it.
 */
public final class ag {

	private static final HashMap<Class<?>, ArrayList<Object>> freed = new HashMap<Class<?>, ArrayList<Object>>();

	public static <T> T a(Class<T> type) {
		ArrayList<Object> objects = freed.get(type);
		if (objects != null && !objects.isEmpty())
			return type.cast(objects.remove(objects.size() - 1));
		try {
			return type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Couldn't make " + type.getName(), e);
		}
	}

	public static void a(Object object) {
		// A freed object isn't reset, unlike the engine's pools, which reset poolable ones, so
		// a(type) returns it with its old values.
		freed.computeIfAbsent(object.getClass(), type -> new ArrayList<Object>()).add(object);
	}

}
