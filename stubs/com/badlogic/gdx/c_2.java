package com.badlogic.gdx;

/**
 * Stand-in for the engine's application listener: create a(), resize b(), render c(), pause d(),
 * resume e() and dispose f(), each called by the backend.
 */
public interface c_2 {

	void a();

	/**
	 * The engine's resize passes the new width and height; this one passes none.
	 */
	void b();

	void c();

	void d();

	void e();

	void f();

}
