/*
 * Drives three parts in a fixed order and prints each result. The launcher's buttons are listed by
 * label and then clicked one by one, and each click's started intent is printed. The Settings rows
 * are walked through the preference root adapter, printing key, title and any list value, and only
 * the ad row is tapped. Last, a Wallpaper engine is taken through create, surface, visibility, a
 * touch and release, and a background change. Time moves only when the main looper is idled, and
 * that idling is what runs the wallpaper's frames.
 */
package com.prisanex.hai.illusion;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ListAdapter;

import co.talrolor.Settings;

import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService.AndroidWallpaperEngine;
import com.badlogic.gdx.scenes.scene2d.b;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, which plays its Android host, and prints what its screens and its
 * wallpaper show and start. Run by the README's Run command; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class HostRun {

	@Test
	public void run() {
		System.out.println("== AppLauncher");
		AppLauncher launcher = Robolectric.buildActivity(AppLauncher.class).setup().get();
		// The same ids serve both loops, so all labels are printed first and the taps follow in
		// this order.
		int[] buttons = { R.id.main_setwallpaper, R.id.main_setting, R.id.main_sharethisapp, R.id.main_moreapp };
		for (int id : buttons)
			System.out.println("button: " + ((Button) launcher.findViewById(id)).getText());
		for (int id : buttons) {
			launcher.findViewById(id).performClick();
			System.out.println("tap " + ((Button) launcher.findViewById(id)).getText() + " -> "
					+ describe(shadowOf(launcher).getNextStartedActivity()));
		}

		System.out.println("== Settings");
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		// Rows are taken in adapter order, so i also serves as the list position passed to
		// performItemClick.
		ListAdapter rows = settings.getPreferenceScreen().getRootAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			Preference preference = (Preference) rows.getItem(i);
			System.out.println("preference " + preference.getKey() + ": " + preference.getTitle()
					+ (preference instanceof ListPreference ? " = " + ((ListPreference) preference).getValue() : ""));
			if ("ad".equals(preference.getKey())) {
				settings.getListView().performItemClick(null, i, i);
				System.out.println("tap ad -> " + describe(shadowOf(settings).getNextStartedActivity()));
			}
		}

		System.out.println("== Wallpaper");
		Wallpaper service = Robolectric.buildService(Wallpaper.class).create().get();
		AndroidWallpaperEngine engine = (AndroidWallpaperEngine) service.onCreateEngine();
		// The first onSurfaceChanged calls the renderer's create; becoming visible then resumes it
		// and posts the first frame to the main looper.
		engine.onCreate(null);
		engine.onSurfaceChanged(null, 0, 1080, 1920);
		engine.onVisibilityChanged(true);
		IllusionRenderer renderer = (IllusionRenderer) engine.listener;
		// 1 is printed when no bg value has been stored yet.
		System.out.println("surface 1080x1920, bg " + Wallpaper.prefs.getString("bg", "1") + ": " + background(engine));
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 540, 700, 0));
		// Frames come every 33 ms, so 200 ms of idling runs six frames while the finger is down.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
		System.out.println("touched at 540,700 for 200 ms: " + renderer.touchEffectActors.size() + " live effects");
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 540, 700, 0));
		// A second of frames after release lets the spawned effects run out and be dropped from
		// the list.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		System.out.println("released, 1 s later: " + renderer.touchEffectActors.size() + " live effects");
		Wallpaper.prefs.edit().putString("bg", "2").commit();
		// Pausing a Settings activity marks the wallpaper for reload; 50 ms covers at least one 33
		// ms frame, and that frame does the reload.
		Robolectric.buildActivity(Settings.class).setup().pause();
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
		System.out.println("bg 2 chosen, Settings left, next frame: " + background(engine));
	}

	/**
	 * A null intent throws here, so every intent passed in must exist.
	 */
	private static String describe(Intent intent) {
		return intent.getAction() + " data=" + intent.getDataString() + " type=" + intent.getType() + " component="
				+ intent.getComponent() + " extras=" + intent.getExtras();
	}

	private static String background(AndroidWallpaperEngine engine) {
		b image = WallpaperTest.background(engine);
		// d() and e() are printed as width x height, the way WallpaperTest reads them.
		return "background " + image.d() + " x " + image.e();
	}

}
