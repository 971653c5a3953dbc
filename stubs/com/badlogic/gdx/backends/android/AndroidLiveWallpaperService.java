package com.badlogic.gdx.backends.android;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.badlogic.gdx.b_2;
import com.badlogic.gdx.c_2;
import com.badlogic.gdx.g;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the engine's Android live-wallpaper backend. Each engine makes the app's listener,
 * calls it on the main looper (about 30 frames a second while visible) and is the application,
 * graphics, input, files and GL that the listener finds in the engine's statics. GL calls are
 * accepted and nothing is drawn.
 */
public abstract class AndroidLiveWallpaperService extends WallpaperService {

	/**
	 * Frames come from the main looper here, so tests advance them by idling it; the engine's real
	 * backend renders on a separate GL thread.
	 */
	static final long FRAME_MS = 33;

	public abstract AndroidApplicationConfiguration createConfig();

	public abstract c_2 createListener(boolean isPreview);

	public abstract void offsetChange(c_2 listener, float xOffset, float yOffset, float xOffsetStep,
			float yOffsetStep, int xPixelOffset, int yPixelOffset);

	@Override
	public Engine onCreateEngine() {
		return new AndroidWallpaperEngine();
	}

	public class AndroidWallpaperEngine extends Engine
			implements g.Application, g.Graphics, g.Input, g.Files, g.GL, Runnable {

		public AndroidApplicationConfiguration config;
		public c_2 listener;
		public Object inputProcessor;
		private final Handler handler = new Handler(Looper.getMainLooper());
		private boolean created, touched;
		private int width, height, touchX, touchY;
		private long lastFrame;
		private float deltaTime;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			setTouchEventsEnabled(true);
			config = createConfig();
			listener = createListener(preview());
		}

		/** isPreview() throws when the system never attached this engine: then it is no preview. */
		private boolean preview() {
			try {
				return isPreview();
			} catch (RuntimeException e) {
				return false;
			}
		}

		/** Puts this engine into the engine's statics before a call into the listener. */
		private void use() {
			g.a = this;
			g.b = this;
			g.d = this;
			g.e = this;
			g.g = this;
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			this.width = width;
			this.height = height;
			use();
			if (created) {
				listener.b();
			} else {
				created = true;
				listener.a();
			}
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			handler.removeCallbacks(this);
			use();
			if (visible) {
				listener.e();
				lastFrame = SystemClock.uptimeMillis();
				handler.postDelayed(this, FRAME_MS);
			} else {
				listener.d();
			}
		}

		/** Renders one frame and asks for the next. */
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			deltaTime = (now - lastFrame) / 1000f;
			lastFrame = now;
			if (created) {
				use();
				listener.c();
			}
			handler.postDelayed(this, FRAME_MS);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			int action = event.getActionMasked();
			if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
				touched = true;
				touchX = (int) event.getX();
				touchY = (int) event.getY();
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				touched = false;
			}
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
				int xPixelOffset, int yPixelOffset) {
			offsetChange(listener, xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
		}

		@Override
		public void onDestroy() {
			handler.removeCallbacks(this);
			if (created) {
				use();
				listener.f();
			}
		}

		@Override
		public b_2 getType() {
			return b_2.Android;
		}

		@Override
		public int getWidth() {
			return width;
		}

		@Override
		public int getHeight() {
			return height;
		}

		@Override
		public float getDeltaTime() {
			return deltaTime;
		}

		@Override
		public boolean isTouched() {
			return touched;
		}

		@Override
		public int getX() {
			return touchX;
		}

		@Override
		public int getY() {
			return touchY;
		}

		@Override
		public void setInputProcessor(Object processor) {
			// The processor is only stored; the engine passes touch and key events on to it, and
			// nothing here ever does.
			inputProcessor = processor;
		}

		/** A handle that reads the app's asset at this path; a missing asset fails. */
		@Override
		public com.badlogic.gdx.c.a internal(final String path) {
			return new com.badlogic.gdx.c.a(path) {
				@Override
				public InputStream read() {
					try {
						return getAssets().open(path);
					} catch (IOException e) {
						throw new RuntimeException("Couldn't open asset " + path, e);
					}
				}
			};
		}

		/**
		 * Both GL calls do nothing here, where the engine's calls would clear the surface.
		 */
		@Override
		public void glClearColor(float red, float green, float blue, float alpha) {
		}

		@Override
		public void glClear(int mask) {
		}

	}

}
