package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's request: it carries nothing, as no network is asked.
 */
public final class AdRequest {

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}

}
