/*
 * Timer task that closes AppLauncher's back-to-exit window by clearing its static exitPending
 * flag.
 */
package com.prisanex.hai.illusion;

import java.util.TimerTask;

final class LauncherExitTask extends TimerTask {
	
	final AppLauncher launcher;
	
	LauncherExitTask(AppLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void run(){
		launcher.exitPending = false;
	}

}
