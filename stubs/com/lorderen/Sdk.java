/*
 * Stand-in for the platform SDK's exit service, which can't be had here. There is no channel exit
 * screen, so exit goes straight to the exit notifier.
 */
package com.lorderen;

import android.app.Activity;

public class Sdk {
	private static final Sdk instance = new Sdk();

	public static Sdk getInstance() {
		return instance;
	}

	public void exit(Activity activity) {
		Platform.getInstance().getExitNotifier().onSuccess();
	}
}
