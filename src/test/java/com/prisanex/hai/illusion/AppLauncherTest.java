/*
 * Robolectric tests that build the AppLauncher activity fresh for each test, click its buttons and
 * check the intents it starts, its banner and its two-press Back handling. Clicks go through tap,
 * which returns the oldest started intent not yet read, so each test reads intents in the order it
 * caused them. Interstitials are counted from log lines rather than from ad objects. The static
 * AppLauncher.exitPending is shared by every activity, so it is cleared before each build.
 */
package com.prisanex.hai.illusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import co.talrolor.Settings;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppLauncherTest {

	private AppLauncher launcher;

	@Before
	public void open() {
		// The flag is static and outlives the previous test's activity, so without this reset the
		// Back test could begin from a pending exit instead of from none.
		AppLauncher.exitPending = false;
		// setup() drives create, start, resume and visible, so the layout and the banner exist
		// before any test body runs.
		launcher = Robolectric.buildActivity(AppLauncher.class).setup().get();
	}

	/**
	 * performClick runs the listener at once; getNextStartedActivity then removes and returns the
	 * oldest started intent, or null when the click started none.
	 */
	private Intent tap(int id) {
		launcher.findViewById(id).performClick();
		return shadowOf(launcher).getNextStartedActivity();
	}

	/**
	 * Counts the log entries under the interstitial's tag whose message begins with this text;
	 * each test expects the count to start at zero, and SettingsTest reuses this through a static
	 * import.
	 */
	static int interstitialsShown() {
		return (int) ShadowLog.getLogsForTag(InterstitialAd.TAG).stream()
				.filter(log -> log.msg.startsWith("interstitial shown")).count();
	}

	@Test
	public void opensWithItsFourButtonsAndTheBanner() {
		assertEquals("Set wallpaper", ((Button) launcher.findViewById(R.id.main_setwallpaper)).getText());
		assertEquals("Settings", ((Button) launcher.findViewById(R.id.main_setting)).getText());
		assertEquals("Share this app", ((Button) launcher.findViewById(R.id.main_sharethisapp)).getText());
		assertEquals("More apps", ((Button) launcher.findViewById(R.id.main_moreapp)).getText());
		assertTrue(((LinearLayout) launcher.findViewById(R.id.AdmobLayout)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void setWallpaperAsksThePickerForThisWallpaperAndCloses() {
		Intent intent = tap(R.id.main_setwallpaper);
		assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", intent.getAction());
		// The picker extra must name this app's Wallpaper service, and starting the picker also
		// finishes the launcher.
		assertEquals(new ComponentName(launcher, Wallpaper.class),
				intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void shareSendsTheShareText() {
		Intent intent = tap(R.id.main_sharethisapp);
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals("text/plain", intent.getType());
		assertEquals(launcher.getString(R.string.setting_subject), intent.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(launcher.getString(R.string.setting_extratext), intent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void moreAppsOpensTheDeveloperPage() {
		Intent intent = tap(R.id.main_moreapp);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The developer_name string is the whole URI, so the intent's data string must equal it
		// exactly.
		assertEquals(launcher.getString(R.string.developer_name), intent.getDataString());
	}

	@Test
	public void settingsOpensTheSettingsScreen() {
		assertEquals(Settings.class.getName(), tap(R.id.main_setting).getComponent().getClassName());
	}

	@Test
	public void backShowsTheInterstitialEveryOtherWindowAndAsksForASecondPress() throws InterruptedException {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// true means the launcher consumed the key instead of letting Back close it at once.
		assertTrue(launcher.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(1, interstitialsShown());
		assertEquals("Press Back again to quit", ShadowToast.getTextOfLatestToast());
		assertTrue(AppLauncher.exitPending);
		assertFalse(launcher.isFinishing());

		// LauncherExitTask closes the window after two seconds.
		for (int i = 0; i < 40 && AppLauncher.exitPending; i++)
			Thread.sleep(100);
		assertFalse(AppLauncher.exitPending);
		// A Back press after the pending exit has lapsed sets the flag again, but the count stays
		// at 1, so this press shows no interstitial.
		launcher.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(1, interstitialsShown());
		assertTrue(AppLauncher.exitPending);
	}

}
