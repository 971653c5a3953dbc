/*
 * Interstitial listener for AppLauncher that stores the launcher and passes onAdLoaded straight to
 * AdListenerBase.
 */
package com.prisanex.hai.illusion;

import android.content.Context;

final class LauncherAdListener extends AdListenerBase {
	
	final AppLauncher launcher;
	
	LauncherAdListener(AppLauncher launcher, Context context){
		super(context);
		
		this.launcher = launcher;
	}

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
	}

}
