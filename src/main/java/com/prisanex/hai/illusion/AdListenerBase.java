/*
 * Extends the Mobile Ads AdListener without overriding any of its callbacks, and keeps the Context
 * given to its constructor in a protected final field for subclasses.
 */
package com.prisanex.hai.illusion;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Common ad listener of the launcher and the settings screen; keeps the screen's context.
 */
public class AdListenerBase extends AdListener {

	protected final Context context;

	public AdListenerBase(Context context) {
		this.context = context;
	}

}
