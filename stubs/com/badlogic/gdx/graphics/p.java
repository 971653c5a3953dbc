package com.badlogic.gdx.graphics;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the engine's texture: it reads the image's real size from its file; nothing is
 * uploaded or drawn.
 */
public final class p {

	private final int width, height;

	public p(com.badlogic.gdx.c.a file) {
		try (InputStream in = file.read()) {
			BufferedImage image = ImageIO.read(in);
			if (image == null)
				throw new RuntimeException("Not an image: " + file.path);
			width = image.getWidth();
			height = image.getHeight();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load texture: " + file.path, e);
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/** Sets the min and mag filters; the stand-in samples nothing. */
	public void a(r minFilter, r magFilter) {
	}

	/**
	 * Frees nothing here; the engine's texture deletes its GL texture on dispose.
	 */
	public void dispose() {
	}

}
