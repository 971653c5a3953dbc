package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the ads SDK's banner: a plain grey box of the ad's size; no network.
 */
public final class AdView extends View {

	private AdSize size = AdSize.SMART_BANNER;
	private String unitId;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.LTGRAY);
	}

	public void setAdUnitId(String unitId) {
		this.unitId = unitId;
	}

	public void setAdSize(AdSize size) {
		this.size = size;
	}

	public void loadAd(AdRequest request) {
		// Logs only; unlike the SDK's banner, no listener is told of the load.
		Log.i(InterstitialAd.TAG, "banner loaded: " + unitId);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		float density = getResources().getDisplayMetrics().density;
		int width = size.width < 0 ? MeasureSpec.getSize(widthSpec) : (int) (size.width * density);
		setMeasuredDimension(width, (int) (size.height * density));
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}

}
