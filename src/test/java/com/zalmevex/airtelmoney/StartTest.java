package com.zalmevex.airtelmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Start and first run. */
public class StartTest extends AppTest {

	private static String shown(android.app.Activity activity) {
		return ((TextView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0))
				.getText().toString();
	}

	@Test
	public void splashStartsMainAfterTwoSeconds() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		assertEquals("Northwind Wallet", shown(splash));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertEquals(null, shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(mainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backDuringSplashOpensNothing() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		splash.onBackPressed();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals(null, shadowOf(splash).getNextStartedActivity());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void firstRunAsksNumberNameAndTypeThenShowsMenu() {
		ActivityController<mainActivity> controller = Robolectric.buildActivity(mainActivity.class).setup();
		mainActivity activity = controller.get();
		assertEquals("Setting up…", shown(activity));
		answer("0712");
		assertEquals("Mobile Number [0712] is not valid Airtel Mobile Number", ShadowToast.getTextOfLatestToast());
		answer("0701234567");
		answer("Alice");
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("256701234567", activity.getPhoneNumber());
		assertEquals("CUSTOMER", activity.getUserType());
		idle();
		mainActivity menu = controller.get();
		assertEquals("256701234567 - Alice", ((TextView) menu.findViewById(R.id.footer_text)).getText().toString());
		assertEquals(9, ((ListView) menu.findViewById(R.id.mainListView)).getAdapter().getCount());
	}
}
