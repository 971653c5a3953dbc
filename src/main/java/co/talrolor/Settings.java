/*
 * Settings screen that inflates a preference list, loads a banner and an interstitial ad, and
 * answers clicks in onPreferenceTreeClick by starting share, store, feedback or link intents.
 * onCreate also copies three link strings into static fields, which Ad, Ad2 and Ad3 read when
 * tapped. The interstitial is shown when leaving by Back and on every second click of the bg
 * preference. That alternation is kept in the Admob preferences file, which AppLauncher uses with
 * a different key.
 */
package co.talrolor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.umeng.b.b;
import com.prisanex.hai.illusion.AppLauncher;
import com.prisanex.hai.illusion.R;
import com.prisanex.hai.illusion.IllusionRenderer;

public class Settings extends PreferenceActivity implements
		Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener{

	private Preference moreAppPreference;
	private Preference sharePreference;
	private Preference ratePreference;
	private Preference appWallPreference;
	private AdView adView;
	private InterstitialAd interstitialAd;
	/**
	 * Empty until onCreate loads them from string resources; the Ad rows read them only on click,
	 * so they see the resource values once a Settings instance has been created.
	 */
	public static String recommendedAdUrl="";
	public static String recommendedAdUrl2="";
	public static String recommendedAdUrl3="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		recommendedAdUrl=getResources().getString(R.string.recommended_ad);
		recommendedAdUrl2=getResources().getString(R.string.recommended_ad2);
		recommendedAdUrl3=getResources().getString(R.string.recommended_ad3);
		com.umeng.a.a.c(this);
		b.a(this);
		// findPreference returns null for an unknown key, so the settings XML must define
		// more_app, share_app and rate, or the listener calls below throw.
		addPreferencesFromResource(R.xml.settings);
		appWallPreference = findPreference("app_wall");
		moreAppPreference = findPreference("more_app");
		sharePreference = findPreference("share_app");
		ratePreference = findPreference("rate");
		// onPreferenceClick returns false, so these clicks continue on to onPreferenceTreeClick,
		// where the real handling is done.
		moreAppPreference.setOnPreferenceClickListener(this);
		sharePreference.setOnPreferenceClickListener(this);
		ratePreference.setOnPreferenceClickListener(this);
		
		// PreferenceActivity needs its content view to hold a list with id android.R.id.list, so
		// the admob layout must provide it beside the adViewLayout LinearLayout.
		setContentView(R.layout.admob);
		
	    adView = new AdView(this);
	    // The unit ID joins AppLauncher's prefix, channel and banner slot in that order, the same
	    // scheme AppLauncher uses.
	    adView.setAdUnitId(AppLauncher.getAdPrefix() + AppLauncher.getAdChannelPrefix() + AppLauncher.getBannerSlot());
	    adView.setAdSize(AdSize.SMART_BANNER);
	    LinearLayout layout = findViewById(R.id.adViewLayout);
	    layout.addView(adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);

		interstitialAd=new InterstitialAd(this);	
		interstitialAd.setAdUnitId(AppLauncher.getAdPrefix() + AppLauncher.getAdChannelPrefix() + AppLauncher.getInterstitialSlot());
		interstitialAd.loadAd(new AdRequest.Builder().build());
		interstitialAd.setAdListener(new SettingsAdListener(this,this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.a.b(this);
		adView.resume();
	}

	@Override
	public void onPause() {
		adView.pause();
		super.onPause();
		com.umeng.a.a.a(this);
		IllusionRenderer.requestReload();
	}
	
	@Override
	  protected void onDestroy() {
	    adView.destroy();
	    super.onDestroy();
	  }


	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		return true;
	}


	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			Preference preference) {
		
		// The key is dereferenced outside any try, so every preference whose click reaches here
		// needs a key.
		String key=preference.getKey();
		
		if(key.equals("rain_size")){
			try {
				com.umeng.a.a.a(this, "rain_size");
			} catch (Exception e) {
			}
		}
		
		if(key.equals("bg")){
			try {
				com.umeng.a.a.a(this, "bg");
				SharedPreferences pref = getSharedPreferences("Admob",
						Context.MODE_APPEND);
				// AdBg defaults to false, so the first bg click only stores true, and the second
				// shows the interstitial and stores false; the flag persists between visits.
				SharedPreferences.Editor editor = pref.edit();
				// The interstitial is shown on every other background change
				if (pref.getBoolean("AdBg", false)) {
					editor.putBoolean("AdBg", false);
					editor.commit();
					interstitialAd.show();
				} else {
					editor.putBoolean("AdBg", true);
					editor.commit();
				}
			} catch (Exception e) {
			}
		}
		
		// Each branch has its own try with an empty catch, so a failure such as no app handling
		// the intent is swallowed and the click does nothing.
		if (preference.getKey().equals("more_app")) {
			try {
				com.umeng.a.a.a(this, "Settings_more");
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri
						.parse(getResources().getString(R.string.developer_name)));
				startActivity(intent);
			} catch (Exception e) {
			}
		}
		
		if (preference.getKey().equals("share_app")) {
			try {
				com.umeng.a.a.a(this, "Settings_share");
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,getResources().getString(R.string.setting_subject));
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.setting_extratext));
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
			} catch (Exception e) {
			}
		}
		if (preference.getKey().equals("rate")) {
			try {
				com.umeng.a.a.a(this, "Settings_rate");
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.setting_extratext)));
				startActivity(intent);
			} catch (Exception e) {
			}
		}
		
		if (preference.getKey().equals("feedback")) {
			try {
				com.umeng.a.a.a(this, "Settings_fb");
				Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.fb_email)});
                intent.putExtra(Intent.EXTRA_SUBJECT,getResources().getString(R.string.app_name));
                intent.setType("text/plain");
                startActivity(intent);
			} catch (Exception e) {
			}
		}
		
		// Returning false leaves the click unconsumed, so the framework's default handling for the
		// preference still runs.
		return false;
	}
	

	@Override
	public void onBackPressed() {
		// No flag is checked here: each Back shows the interstitial, and then the activity
		// finishes.
		interstitialAd.show();
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Before ECLAIR the framework does not call onBackPressed itself, so a first, non-repeated
		// Back calls it here; the event still goes on to super.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR
				&& keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		return false;
	}
}
