/*
 * Opens the app through its launcher activity. It advances time so the splash can start its next
 * screen, builds that screen from the captured intent, then prints and draws whichever view is on
 * top. The single test only reports what it finds and makes no assertions.
 */
package com.zalmevex.airtelmoney;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start in its host: runs the launcher activity as Android would, lets the splash pass,
 * and prints (and draws to target/screen.png) the screen that opens. Not part of the test run:
 * mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// Runs the main-looper tasks due within two seconds. If the splash has not started
		// anything by then, next is null and the lookup below fails.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(splash).getNextStartedActivity();
		// The class comes from the intent's component name, so whichever activity the splash
		// picked gets built.
		Activity screen = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		// Runs tasks queued during setup, such as a dialog that the screen shows at start.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		print(screen.getWindow().getDecorView(), "  ");
		View shown = screen.getWindow().getDecorView();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A dialog that is still showing replaces the screen as the view that is printed and
		// drawn.
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog:");
			shown = dialog.getWindow().getDecorView();
			print(shown, "  ");
		}
		// Math.max keeps the size at 1 or more, because a view that has not been laid out measures
		// 0 and Bitmap.createBitmap rejects zero sizes.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(shown.getWidth(), 1), Math.max(shown.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		shown.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: target/screen.png");
	}

	/**
	 * Skips an invisible view together with its whole subtree. Every level is printed at the same
	 * indent.
	 */
	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// EditText is a TextView, so it is tested first to print its hint rather than its text.
		if (view instanceof EditText) {
			System.out.println(indent + "[input: " + ((EditText) view).getHint() + "]");
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
