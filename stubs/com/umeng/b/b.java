package com.umeng.b;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK's update check: the check is written to the Android log under
 * the analytics tag; no server.
 */
public final class b {

	public static void a(Context context) {
		Log.i(com.umeng.a.a.TAG, "update check " + context.getPackageName());
	}

}
