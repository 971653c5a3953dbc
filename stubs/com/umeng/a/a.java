package com.umeng.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK's reporting: each call is written to the Android log under TAG;
 * no server.
 */
public final class a {

	public static final String TAG = "Analytics";

	/** The screen is paused. */
	public static void a(Context context) {
		Log.i(TAG, "pause " + context.getClass().getSimpleName());
	}

	/** The screen is resumed. */
	public static void b(Context context) {
		Log.i(TAG, "resume " + context.getClass().getSimpleName());
	}

	/** Reporting starts for this screen. */
	public static void c(Context context) {
		Log.i(TAG, "start " + context.getClass().getSimpleName());
	}

	/** An event with its id. */
	public static void a(Context context, String eventId) {
		Log.i(TAG, "event " + eventId);
	}

}
