package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ads SDK's full-screen ad: a load marks it loaded at once (no network), and
 * show() shows a loaded ad once, by writing it to the Android log under TAG.
 */
public final class InterstitialAd {

	public static final String TAG = "Ads";

	private String unitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String unitId) {
		this.unitId = unitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		// onAdLoaded runs before loadAd returns; the SDK calls it later, asynchronously.
		loaded = true;
		if (listener != null)
			listener.onAdLoaded();
	}

	public void show() {
		if (loaded) {
			loaded = false;
			Log.i(TAG, "interstitial shown: " + unitId);
		}
	}

}
