package com.badlogic.gdx.c;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the engine's file handle: a path, read as a file unless a subclass reads it
 * otherwise.
 */
public class a {

	public final String path;

	public a(String path) {
		this.path = path;
	}

	public InputStream read() {
		try {
			return new FileInputStream(path);
		} catch (IOException e) {
			// Failure throws a plain RuntimeException here, where the engine throws its own
			// runtime exception type.
			throw new RuntimeException("Error reading file: " + path, e);
		}
	}

}
