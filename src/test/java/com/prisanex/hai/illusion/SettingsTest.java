/*
 * Robolectric tests for the Settings preference screen, built fresh for each test through a kept
 * controller so that a test can pause it later. Rows are tapped through the list view at their
 * preference's position in the root adapter, and list preferences are set by picking an entry in
 * the dialog the tap opens. Stored values are read back from the default shared preferences and
 * interstitials from the log count in AppLauncherTest. The wallpaper reload request is read from
 * the static IllusionRenderer.reloadPending.
 */
package com.prisanex.hai.illusion;

import static android.os.Looper.getMainLooper;
import static com.prisanex.hai.illusion.AppLauncherTest.interstitialsShown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import co.talrolor.Settings;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private ActivityController<Settings> controller;
	private Settings settings;

	@Before
	public void open() {
		controller = Robolectric.buildActivity(Settings.class).setup();
		settings = controller.get();
	}

	/** Taps the preference's row in the screen's list, as a finger does. */
	private Intent tap(String key) {
		// The row is matched by identity with findPreference, so a missing key clicks nothing and
		// the method returns whatever intent is pending, usually null.
		ListAdapter rows = settings.getPreferenceScreen().getRootAdapter();
		for (int i = 0; i < rows.getCount(); i++)
			if (rows.getItem(i) == settings.findPreference(key))
				settings.getListView().performItemClick(null, i, i);
		// Rows that only open a dialog, such as list preferences, start nothing and give null.
		return shadowOf(settings).getNextStartedActivity();
	}

	/** Taps the list preference's row, then the choice at index in its dialog. */
	private void choose(String key, int index) {
		tap(key);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// index is a position in the dialog's list, counted from 0.
		dialog.getListView().performItemClick(null, index, index);
		// The preference posts the dialog's dismissal to its window, which Robolectric never runs.
		dialog.dismiss();
		// Dialog delivers its dismiss callback through a posted message, so idling is what lets
		// the preference learn that its dialog closed and store the picked value.
		shadowOf(getMainLooper()).idle();
	}

	private SharedPreferences preferences() {
		return PreferenceManager.getDefaultSharedPreferences(settings);
	}

	@Test
	public void opensWithEveryPreferenceAndTheBanner() {
		for (String key : new String[] { "bg", "rain_size", "more_app", "share_app", "rate", "feedback", "app_wall",
				"ad", "ad2", "ad3" })
			assertNotNull(key, settings.findPreference(key));
		// Exactly ten rows, so the keys above are every row on the screen.
		assertEquals(10, settings.getListView().getAdapter().getCount());
		assertTrue(((LinearLayout) settings.findViewById(R.id.adViewLayout)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void moreAppsShareRateAndFeedbackSendTheirIntents() {
		// Each tap removes one intent from the queue, so the four reads follow the four taps in
		// order.
		Intent more = tap("more_app");
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals(settings.getString(R.string.developer_name), more.getDataString());

		Intent share = tap("share_app");
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(settings.getString(R.string.setting_extratext), share.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(settings.getString(R.string.setting_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));

		Intent rate = tap("rate");
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// The rate intent's data is the setting_extratext string, the same text the share intent
		// sends.
		assertEquals(settings.getString(R.string.setting_extratext), rate.getDataString());

		Intent feedback = tap("feedback");
		assertEquals(Intent.ACTION_SEND, feedback.getAction());
		assertArrayEquals(new String[] { settings.getString(R.string.fb_email) },
				feedback.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals(settings.getString(R.string.app_name), feedback.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void eachRecommendedRowOpensItsOwnLink() {
		assertEquals(settings.getString(R.string.recommended_ad), tap("ad").getDataString());
		assertEquals(settings.getString(R.string.recommended_ad2), tap("ad2").getDataString());
		assertEquals(settings.getString(R.string.recommended_ad3), tap("ad3").getDataString());
	}

	@Test
	public void backgroundIsStoredWithTheInterstitialOnEverySecondTapAndLeavingReloadsTheWallpaper() {
		// The flag is static and may be left set by another test, so it is cleared before checking
		// that this screen sets it.
		IllusionRenderer.reloadPending = false;
		// Entry 1 stores "2" and entry 4 stores "5", one more than the position; the first pick
		// shows no interstitial and the second shows one.
		choose("bg", 1);
		assertEquals("2", preferences().getString("bg", null));
		assertEquals(0, interstitialsShown());
		choose("bg", 4);
		assertEquals("5", preferences().getString("bg", null));
		assertEquals(1, interstitialsShown());
		// Storing a background alone doesn't request a reload; leaving the screen does.
		assertFalse(IllusionRenderer.reloadPending);

		controller.pause();
		assertTrue(IllusionRenderer.reloadPending);
	}

	@Test
	public void rainSizeIsStored() {
		choose("rain_size", 2);
		// Position 2 stores "3", the same one-based values as the background list.
		assertEquals("3", preferences().getString("rain_size", null));
	}

	@Test
	public void backShowsTheInterstitialAndCloses() {
		// A single Back press both shows the interstitial and finishes, with no second press as in
		// the launcher.
		settings.onBackPressed();
		assertEquals(1, interstitialsShown());
		assertTrue(settings.isFinishing());
	}

}
