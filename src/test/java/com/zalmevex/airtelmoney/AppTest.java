package com.zalmevex.airtelmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.zalmevex.airtelmoney.shared.InterfaceManager;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.WalletServer;

/**
 * Shared steps of the app's tests: the server stand-in on the port that server_url names, a set-up
 * user, and a user's moves on menus and dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected static final String PIN = "1234";
	/**
	 * Every check compares msisdn against this stored number.
	 */
	protected static final String NUMBER = "256701234567";
	protected WalletServer server;

	@Before
	public void startServer() {
		// 8085 must match the port in server_url. The start balance of 1,000,000 is what the
		// balance checks subtract from.
		server = new WalletServer(8085, PIN, 1000000L);
		server.start();
	}

	@After
	public void stopServer() {
		// Stopped after each test so the next test can bind the same port.
		server.stop();
	}

	/** Stores the user as the setup would, so the app opens on its menu. */
	protected static void storeUser(String type) {
		// commit() writes at once, so an activity built on the next line reads the user.
		RuntimeEnvironment.getApplication().getSharedPreferences("user", Activity.MODE_PRIVATE).edit()
				.putString("phone", NUMBER).putString("name", "Alice").putString("type", type).commit();
	}

	protected static mainActivity customer() {
		storeUser("CUSTOMER");
		return Robolectric.buildActivity(mainActivity.class).setup().get();
	}

	/** Clicks item i of the menu list or grid on show. */
	protected static void choose(Activity activity, int i) {
		// Only the position matters; the view is null and the id is 0.
		shownMenu(activity).performItemClick(null, i, 0);
		idle();
	}

	/** The menu list or grid on show, laid out so that its rows exist. */
	protected static AbsListView shownMenu(Activity activity) {
		// A menu shows either a list or a grid.
		AbsListView list = (AbsListView) activity.findViewById(R.id.mainListView);
		if (list == null) {
			list = (AbsListView) activity.findViewById(R.id.mainGridView);
		}
		// Without measure and layout the rows do not exist. A height of 4000 leaves room for every
		// item.
		list.measure(0, 0);
		list.layout(0, 0, 480, 4000);
		return list;
	}

	/** Chooses item i of menu M in main, and builds the FormActivity it starts, checking its FORMID. */
	protected static FormActivity opened(mainActivity main, int menu, int i, String formId) {
		// The item comes first, then the menu.
		main.onResult(i, menu);
		idle();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(formId, started.getStringExtra("FORMID"));
		FormActivity activity = Robolectric.buildActivity(FormActivity.class, started).setup().get();
		idle();
		return activity;
	}

	protected static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Presses a form's Next button, and waits for the answer to what it sent. */
	protected Map<String, String> next(Activity activity) throws InterruptedException {
		return sent(() -> activity.findViewById(R.id.btnNextScreen).performClick());
	}

	protected static FormActivity form(String formId, boolean self) {
		storeUser("CUSTOMER");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FormActivity.class)
				.putExtra("FORMID", formId).putExtra("IsDataSelf", self);
		FormActivity activity = Robolectric.buildActivity(FormActivity.class, intent).setup().get();
		idle();
		return activity;
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static AlertDialog dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull("no dialog shown", dialog);
		return dialog;
	}

	/** Types into the shown dialog's input and presses its first button. */
	protected static void answer(String text) {
		((EditText) dialog().findViewById(R.id.dialog_input)).setText(text);
		press(DialogInterface.BUTTON_POSITIVE);
	}

	protected static void press(int button) {
		// Idles so that work posted by the click runs.
		dialog().getButton(button).performClick();
		idle();
	}

	protected static String message() {
		return ((TextView) dialog().findViewById(R.id.dialog_message)).getText().toString();
	}

	/** Runs a step that posts to the server, and waits until its answer is shown. */
	protected Map<String, String> sent(Runnable step) throws InterruptedException {
		int before = server.requests().size();
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		step.run();
		// Polls for up to 500 x 10 ms = 5 s. idle runs what the worker posted with runOnUiThread.
		for (int i = 0; i < 500 && ShadowAlertDialog.getLatestAlertDialog() == shown; i++) {
			Thread.sleep(10);
			idle();
		}
		// The loop ends silently on timeout, so these checks report it.
		assertTrue("no request reached the server", server.requests().size() > before);
		assertTrue("no answer shown", dialog().isShowing());
		return server.lastRequest();
	}

	protected static String encoded(InterfaceManager manager, String pin) {
		// The app's own encoder, so expected and sent values match.
		return manager.pinEncoder.encode(pin);
	}
}
