/*
 * Interstitial listener for Settings that keeps the activity it was built for; onAdLoaded only
 * forwards to AdListenerBase.
 */
package co.talrolor;

import android.content.Context;

import com.prisanex.hai.illusion.AdListenerBase;

final class SettingsAdListener extends AdListenerBase {
	
	final Settings settings;
	
	SettingsAdListener(Settings settings,Context context){
		super(context);
		this.settings = settings;
	}

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
	}

}
