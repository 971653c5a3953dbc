package com.badlogic.gdx;

/**
 * Stand-in for the engine's statics: the backend puts its application a, graphics b, input d,
 * files e and GL g here before each call into its listener.
 */
public final class g {

	public static Application a;
	public static Graphics b;
	public static Input d;
	public static Files e;
	public static GL g;

	public interface Application {
		b_2 getType();
	}

	public interface Graphics {
		int getWidth();

		int getHeight();

		/** Seconds since the last frame. */
		float getDeltaTime();
	}

	public interface Input {
		boolean isTouched();

		int getX();

		int getY();

		/**
		 * Any object is accepted here; the engine's input takes only its input processor type.
		 */
		void setInputProcessor(Object processor);
	}

	public interface Files {
		/** A handle on the app's asset at this path. */
		com.badlogic.gdx.c.a internal(String path);
	}

	public interface GL {
		void glClearColor(float red, float green, float blue, float alpha);

		void glClear(int mask);
	}

}
