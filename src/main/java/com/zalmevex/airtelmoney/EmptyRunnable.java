/*
 * Runnable that ignores its constructor argument and does nothing when run.
 */
package com.zalmevex.airtelmoney;

final class EmptyRunnable implements Runnable {
	
	EmptyRunnable(SplashScreen screen) {
		 
	}
	
	public final void run() {
	}
}
