/*
 * Robolectric tests that create the Wallpaper service and drive its engines by hand in the
 * system's order: onCreate makes the renderer, the first onSurfaceChanged builds its scene, and
 * visibility starts or stops frames. Frames are posted on the main looper every 33 ms and run only
 * when runFor idles it, so each test's timing is exact. Helpers walk the stage and the effects'
 * emitters, and assertions read the static state that Wallpaper and IllusionRenderer share across
 * engines, which start() resets first.
 */
package com.prisanex.hai.illusion;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import co.talrolor.Settings;

import com.badlogic.gdx.b_2;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService.AndroidWallpaperEngine;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.h;

import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	private Wallpaper service;
	private ShadowSensorManager sensors;

	@Before
	public void start() {
		// These statics outlive each service, so a test that switched to landscape or set a flag
		// would leak it into the next test.
		Wallpaper.portrait = true;
		IllusionRenderer.reloadPending = false;
		IllusionRenderer.sceneDisposed = false;
		service = Robolectric.buildService(Wallpaper.class).create().get();
		sensors = shadowOf((SensorManager) service.getSystemService(Context.SENSOR_SERVICE));
		// The sensor is added after the service is created, and the tests still expect it in
		// Wallpaper.accelerometer.
		sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	/** An engine as the system starts it: created, then given its surface. */
	private AndroidWallpaperEngine engine(int width, int height) {
		// The first onSurfaceChanged calls the renderer's create, so the scene exists on return
		// even though no frame has run.
		AndroidWallpaperEngine engine = (AndroidWallpaperEngine) service.onCreateEngine();
		engine.onCreate(null);
		engine.onSurfaceChanged(null, 0, width, height);
		return engine;
	}

	private static IllusionRenderer renderer(AndroidWallpaperEngine engine) {
		return (IllusionRenderer) engine.listener;
	}

	/** The background image: the first child of the stage's root group's first child. */
	static b background(AndroidWallpaperEngine engine) {
		return ((e) ((h) engine.inputProcessor).e.children.get(0)).children.get(0);
	}

	private static j emitter(com.badlogic.gdx.graphics.g2d.g effect) {
		return (j) effect.a.a(0);
	}

	private static void runFor(long millis) {
		// Every frame that falls due inside the window runs, 33 ms apart: 100 ms runs the frames
		// at 33, 66 and 99 ms.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static MotionEvent touch(int action, float x, float y) {
		return MotionEvent.obtain(0, 0, action, x, y, 0);
	}

	@Test
	public void configTurnsTheEngineSensorsOffAndKeepsItsOwnTiltListener() {
		AndroidWallpaperEngine engine = engine(540, 960);
		// The backend's defaults are false, true and true, so these checks show the service's
		// config turning GL20 on and both engine sensors off.
		assertTrue(engine.config.useGL20);
		assertFalse(engine.config.useAccelerometer);
		assertFalse(engine.config.useCompass);
		assertEquals(Sensor.TYPE_ACCELEROMETER, Wallpaper.accelerometer.getType());
		assertTrue(Wallpaper.sensorListener instanceof TiltSensorListener);
		assertNotNull(Wallpaper.prefs);
		assertEquals("com.prisanex.hai.illusion", Wallpaper.packageName);
		assertSame(engine, com.badlogic.gdx.g.a);
		assertEquals(b_2.Android, com.badlogic.gdx.g.a.getType());
	}

	@Test
	public void sceneFitsTheBackgroundToTheScreenAndScalesTheEffects() {
		// data/bg1.jpg is 90 x 160.
		AndroidWallpaperEngine portrait = engine(540, 960);
		// The size keeps the image's shape and just covers 1.25 times the screen: 540 x 960 gives
		// 675 x 1200, which 90 x 160 fills exactly at scale 7.5.
		assertEquals(675, background(portrait).d(), 0.01);
		assertEquals(1200, background(portrait).e(), 0.01);
		IllusionRenderer renderer = renderer(portrait);
		j layer = emitter(renderer.firstLayerActor);
		// The layer sits at the screen's centre: 540 / 2 and 960 / 2.
		assertEquals(270, layer.x, 0);
		assertEquals(480, layer.y, 0);
		assertEquals(2.5f, layer.b_3.a, 1e-4);
		assertEquals(7.5f, layer.b_3.d, 1e-4);
		assertEquals(10, layer.b_3.b, 1e-4);
		assertEquals(20, layer.b_3.c, 1e-4);
		assertEquals(25, layer.c.b, 1e-4);
		assertEquals(100, layer.c.c, 1e-4);
		j touchEffect = emitter(renderer.touchLayerEffect);
		assertEquals(15, touchEffect.b_3.b, 1e-4);
		assertEquals(30, touchEffect.b_3.c, 1e-4);
		assertEquals(30, touchEffect.c.b, 1e-4);
		assertEquals(50, touchEffect.c.c, 1e-4);

		Wallpaper.portrait = false;
		AndroidWallpaperEngine landscape = engine(960, 540);
		assertEquals(1200, background(landscape).d(), 0.01);
		// The cover size for 960 x 540 is 1200 x 675, so the tall image grows to 1200 wide and 160
		// x 13.33 = 2133.33 high.
		assertEquals(2133.33, background(landscape).e(), 0.01);
	}

	@Test
	public void framesSpawnAnEffectAtTheTouchWhileTouchedAndDropFinishedOnes() {
		AndroidWallpaperEngine engine = engine(540, 960);
		IllusionRenderer renderer = renderer(engine);
		engine.onVisibilityChanged(true);
		engine.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 200));
		runFor(100);
		int spawned = renderer.touchEffectActors.size();
		assertTrue(spawned >= 2);
		j effect = emitter(renderer.touchEffect);
		assertEquals(100, effect.x, 0);
		// The effect's y is flipped from the touch's: 960 - 200 = 760, while x stays 100.
		assertEquals(760, effect.y, 0);

		engine.onTouchEvent(touch(MotionEvent.ACTION_UP, 100, 200));
		runFor(100);
		// With the finger up, 100 ms more adds no effect and none has finished yet.
		assertEquals(spawned, renderer.touchEffectActors.size());
		runFor(1000);
		// A further second lets each spawned effect pass its duration and be dropped, while the
		// single first-layer effect stays.
		assertEquals(0, renderer.touchEffectActors.size());
		assertEquals(1, renderer.firstLayerActors.size());
	}

	@Test
	public void leavingSettingsOrAResizeReloadsTheChosenBackground() {
		AndroidWallpaperEngine engine = engine(540, 960);
		engine.onVisibilityChanged(true);
		// data/bg2.jpg is 160 x 90.
		Wallpaper.prefs.edit().putString("bg", "2").commit();
		Robolectric.buildActivity(Settings.class).setup().pause();
		runFor(50);
		// Pausing Settings requested a reload, and a frame within 50 ms loaded bg2: 160 x 90
		// covering 675 x 1200 needs scale 13.33, giving 2133.33 x 1200.
		assertEquals(2133.33, background(engine).d(), 0.01);
		assertEquals(1200, background(engine).e(), 0.01);

		// data/bg3.jpg is 100 x 100.
		Wallpaper.prefs.edit().putString("bg", "3").commit();
		// A second onSurfaceChanged is a resize, which also reloads: 100 x 100 covering 675 x 1200
		// becomes 1200 x 1200.
		engine.onSurfaceChanged(null, 0, 540, 960);
		runFor(50);
		assertEquals(1200, background(engine).d(), 0.01);
		assertFalse(IllusionRenderer.reloadPending);
	}

	@Test
	public void pauseAndResumeStopAndRestartTheTiltSensorAndAResumeAfterADisposeRebuildsTheScene() {
		AndroidWallpaperEngine engine = engine(540, 960);
		engine.onVisibilityChanged(true);
		assertTrue(sensors.hasListener(Wallpaper.sensorListener));
		engine.onVisibilityChanged(false);
		assertFalse(sensors.hasListener(Wallpaper.sensorListener));

		AndroidWallpaperEngine other = engine(540, 960);
		Object stage = other.inputProcessor;
		// Destroying one engine disposes the scene and sets the shared static, which the other
		// engine's renderer then sees.
		engine.onDestroy();
		assertTrue(IllusionRenderer.sceneDisposed);
		other.onVisibilityChanged(true);
		// The resume after the dispose sets a new stage as the input processor and clears the
		// flag.
		assertNotSame(stage, other.inputProcessor);
		assertFalse(IllusionRenderer.sceneDisposed);
		assertTrue(sensors.hasListener(Wallpaper.sensorListener));

		// The disposed renderer itself resumes: its effects are drawn and run out again.
		other.onDestroy();
		other.onVisibilityChanged(true);
		other.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 200));
		runFor(100);
		other.onTouchEvent(touch(MotionEvent.ACTION_UP, 100, 200));
		runFor(1000);
		assertEquals(0, renderer(other).touchEffectActors.size());
		assertEquals(1, renderer(other).firstLayerActors.size());
	}

	@Test
	public void tiltIsClampedToFiveAndItsAxesSwapInLandscape() {
		engine(540, 960).onVisibilityChanged(true);
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(Wallpaper.accelerometer).setValues(new float[] { 8, -3, 0 }).build());
		// Portrait values (8, -3) give x 5, clamped from 8, and y -3 unchanged.
		assertEquals(5, Wallpaper.sensorX, 0);
		assertEquals(-3, Wallpaper.sensorY, 0);

		Configuration landscape = new Configuration();
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		service.onConfigurationChanged(landscape);
		assertFalse(Wallpaper.portrait);
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(Wallpaper.accelerometer).setValues(new float[] { -9, 2, 0 }).build());
		// In landscape, (-9, 2) gives x -2, the negated second value, and y -5, the first value
		// clamped.
		assertEquals(-2, Wallpaper.sensorX, 0);
		assertEquals(-5, Wallpaper.sensorY, 0);
	}

	@Test
	public void homeScreenOffsetIsKept() {
		engine(540, 960).onOffsetsChanged(0.75f, 0, 0.25f, 0, -810, 0);
		assertEquals(0.75f, Wallpaper.xOffset, 0);
	}

	@Test
	public void assetFileHandleReadsPastThePrefixAndGivesNullForAMissingAsset() throws IOException {
		try (InputStream in = new AssetFileHandle("data/bg1.jpg", service, 25).read()) {
			assertEquals(0xFF, in.read());
			assertEquals(0xD8, in.read());
		}
		// A missing asset gives null from read() instead of an exception, unlike the backend's
		// internal handles, which throw.
		assertNull(new AssetFileHandle("data/missing.jpg", service, 25).read());
	}

}
