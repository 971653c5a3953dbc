package com.badlogic.gdx.graphics.g2d;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Stand-in for the engine's particle effect: its emitters in a, read from an effect file of
 * blocks split by a blank line, each a name and then lines "continuous: true" or "duration: ms".
 * Once disposed, it and the copies made from it can't be drawn.
 */
public class g {

	public final com.badlogic.gdx.utils.a a = new com.badlogic.gdx.utils.a();
	private boolean disposed;

	public g() {
	}

	g(g effect) {
		disposed = effect.disposed;
		for (Object emitter : effect.a)
			a.add(new j((j) emitter));
	}

	/** Loads the emitters; the stand-in draws no images, so imagesDir is not read. */
	public void a(com.badlogic.gdx.c.a effectFile, com.badlogic.gdx.c.a imagesDir) {
		// Only the name, continuous and duration lines are read; the engine's effect files hold
		// many more emitter settings.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(effectFile.read()))) {
			j emitter = null;
			for (String line; (line = reader.readLine()) != null;) {
				line = line.trim();
				String value = line.substring(line.indexOf(':') + 1).trim();
				if (line.isEmpty())
					emitter = null;
				else if (emitter == null)
					a.add(emitter = new j(line));
				else if (line.startsWith("continuous:"))
					emitter.continuous = Boolean.parseBoolean(value);
				else if (line.startsWith("duration:"))
					emitter.duration = Float.parseFloat(value);
			}
		} catch (IOException e) {
			throw new RuntimeException("Error loading effect: " + effectFile.path, e);
		}
	}

	public void a(float x, float y) {
		for (Object emitter : a) {
			((j) emitter).x = x;
			((j) emitter).y = y;
		}
	}

	/** Draws the effect and moves its time on by delta seconds. */
	public void a(u batch, float delta) {
		if (disposed)
			throw new IllegalStateException("particle effect disposed");
		// Only time moves here; the engine also updates and draws particles.
		for (Object emitter : a)
			((j) emitter).time += delta * 1000;
	}

	public boolean b() {
		for (Object emitter : a)
			if (!((j) emitter).complete())
				return false;
		return true;
	}

	public void dispose() {
		disposed = true;
	}

}
