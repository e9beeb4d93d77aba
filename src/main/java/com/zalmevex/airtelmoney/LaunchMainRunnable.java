/*
 * Delayed task that starts mainActivity from the splash screen, finishes the splash and applies a
 * fade transition.
 */
package com.zalmevex.airtelmoney;

import android.content.Intent;

final class LaunchMainRunnable implements Runnable {

	private SplashScreen splashScreen;
	
	LaunchMainRunnable(SplashScreen screen) {
		splashScreen = screen;
	}
	
	public final void run() {
		Intent intent = new Intent(splashScreen, mainActivity.class);
		splashScreen.startActivity(intent);
		splashScreen.finish();
		splashScreen.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}
}
