/*
 * Launcher activity with four buttons that open the live wallpaper picker, a share sheet, a store
 * link or Settings; it also hosts a medium-rectangle banner and an interstitial. Back is handled
 * in onKeyDown: the first press runs the interstitial alternation and opens a two-second exit
 * window, using LauncherExitTask on exitTimer. A second press inside that window finishes the
 * activity and exits the process. The static getters at the end build the ad unit IDs for this
 * activity and for Settings.
 */
package com.prisanex.hai.illusion;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import co.talrolor.Settings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;

public class AppLauncher extends Activity implements View.OnClickListener {

	private AdView bannerAd;
	private InterstitialAd interstitialAd;
	/**
	 * Static, so the two-second exit window is shared across instances; it is reset by
	 * LauncherExitTask, or by onDestroy, which cancels that task with its timer.
	 */
	static Boolean exitPending = false;
	/**
	 * One timer per instance; onDestroy cancels it, and a cancelled Timer cannot schedule again.
	 */
	Timer exitTimer = new Timer();

	@Override
	public void onClick(View v) {

		// The cast requires each of the four registered views to be a Button in the layout; any
		// other view would throw ClassCastException before the switch.
		switch (((Button) v).getId()) {

		case R.id.main_setwallpaper:
			try {
				com.umeng.a.a.a(this, "AppLauncher_set");
				// From JELLY_BEAN on, the change-live-wallpaper action can preselect this app's
				// Wallpaper service. Older systems only get the general chooser, which is why the
				// toast tells the user what to pick.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					Intent intent = new Intent();
					ComponentName cn = new ComponentName(this,
							Wallpaper.class);
					intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
					intent.putExtra(
							WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, cn);
					startActivity(intent);
					finish();
				} else {
					Toast.makeText(this, R.string.choose_app_label, Toast.LENGTH_LONG)
							.show();
					Intent chooserIntent = new Intent(
							WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
					startActivity(chooserIntent);
					finish();
				}
			} catch (Exception e) {
			}
			break;

		case R.id.main_sharethisapp:
			try {
				com.umeng.a.a.a(this, "AppLauncher_share");
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_SUBJECT,getResources().getString(R.string.setting_subject));
				sendIntent.putExtra(Intent.EXTRA_TEXT,getResources().getString(R.string.setting_extratext));
				startActivity(sendIntent);
			} catch (Exception e) {
			}
			break;

		case R.id.main_moreapp:
			try {
				com.umeng.a.a.a(this, "AppLauncher_more");
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.developer_name)));
				startActivity(intent);
			} catch (Exception e) {
			}
			break;

		case R.id.main_setting:
			try {
				com.umeng.a.a.a(this, "AppLauncher_setting");
				Intent intent = new Intent(this, Settings.class);
				startActivity(intent);
			} catch (Exception e) {
			}
			break;
		default:
			break;
		}
	}
	@Override
	public void onBackPressed() {
		// The Ad flag defaults to true, so the very first call shows the interstitial and stores
		// false, the next only stores true, and so on; the flag lives in the Admob file and
		// persists across launches.
		SharedPreferences pref = getSharedPreferences("Admob",
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		// The interstitial is shown on every other back press
		if (pref.getBoolean("Ad", true)) {
			editor.putBoolean("Ad", false);
			editor.commit();
			interstitialAd.show();
		} else {
			editor.putBoolean("Ad", true);
			editor.commit();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A second back press within two seconds quits the app
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// onBackPressed runs only on the press that opens a window, so the interstitial
			// alternation advances at most once per two-second window.
			if (exitPending == false) {
				onBackPressed();
				exitPending = true;
				Toast.makeText(getBaseContext(),
						"Press Back again to quit", Toast.LENGTH_SHORT)
						.show();
				LauncherExitTask exitTask = new LauncherExitTask(this);
				// 2000 ms later LauncherExitTask clears exitPending on the timer's thread, which
				// closes the window.
				exitTimer.schedule(exitTask, 2000);
			} else {
				finish();
				System.exit(0);
			}
		}
		// Back is consumed here; every other key gets the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		com.umeng.a.a.c(this);
		com.umeng.b.b.a(this);
		
		setContentView(R.layout.applauncher);

		findViewById(R.id.main_setwallpaper).setOnClickListener(this);
		findViewById(R.id.main_setting).setOnClickListener(this);
		findViewById(R.id.main_sharethisapp).setOnClickListener(this);
		findViewById(R.id.main_moreapp).setOnClickListener(this);
		
		bannerAd = new AdView(this);
		bannerAd.setAdUnitId(getAdPrefix() + getAdChannelPrefix() + getBannerSlot());
		bannerAd.setAdSize(AdSize.MEDIUM_RECTANGLE);
		LinearLayout layout = findViewById(R.id.AdmobLayout);
		layout.addView(bannerAd);
		AdRequest bannerRequest = new AdRequest.Builder().build();
		
		bannerAd.loadAd(bannerRequest);
		
		interstitialAd=new InterstitialAd(this);
		interstitialAd.setAdUnitId(getAdPrefix() + getAdChannelPrefix() + getInterstitialSlot());
		interstitialAd.loadAd(new AdRequest.Builder().build());
		interstitialAd.setAdListener(new LauncherAdListener(this,this));
	}
	@Override
	public void onResume() {
		super.onResume();
		com.umeng.a.a.b(this);
		bannerAd.resume();
	}


	@Override
	public void onPause() {
		bannerAd.pause();
		super.onPause();
		com.umeng.a.a.a(this);
	}
	@Override
	  protected void onDestroy() {
		bannerAd.destroy();
		exitTimer.cancel();
		// exitPending is static and the cancelled task can no longer clear it, so without this
		// reset a later launcher instance would quit on its first Back.
		exitPending = false;
	    super.onDestroy();
	  }

	/**
	 * The three getter results are joined in this order (prefix, channel, slot) to form the ad
	 * unit IDs here and in Settings.
	 */
	public static String getAdPrefix() {
		return "ca-app-pub-";
	}
	public static String getAdChannelPrefix() {
		return "YOUR_PUBLISHER_ID/";
	}
	public static String getBannerSlot() {
		return "YOUR_BANNER_AD_UNIT";
	}
	public static String getInterstitialSlot() {
		return "YOUR_INTERSTITIAL_AD_UNIT";
	}
}
