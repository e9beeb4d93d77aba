/*
 * Checks how a flow behaves when the server exchange fails: a wrong PIN comes back as an Error
 * dialog, and a stopped server as an error message. In both cases the send money form stays open
 * and no money moves.
 */
package com.zalmevex.airtelmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** R2: the server exchange under the flows: a refused PIN, and a server that cannot be reached. */
public class ExchangeTest extends AppTest {

	/**
	 * Fills a send money form with number, amount and message, ready for Next.
	 */
	private static FormActivity sendMoneyForm() {
		FormActivity activity = form("SENDMONEY", false);
		type(activity, R.id.phonenumber, "0772123456");
		type(activity, R.id.amount, "5000");
		type(activity, R.id.message, "rent");
		return activity;
	}

	@Test
	public void wrongPinIsRefusedAndTheFlowDoesNotGoOn() throws Exception {
		final FormActivity activity = sendMoneyForm();
		next(activity);
		// 4321 is not the PIN, yet DoP2P is still sent; the refusal comes from the server's
		// answer.
		assertEquals("DoP2P", sent(() -> answer("4321")).get("ADR_REQUEST"));
		assertEquals("Error", shadowOf(dialog()).getTitle().toString());
		assertEquals("Wrong PIN. Please try again.", message());
		press(DialogInterface.BUTTON_POSITIVE);
		assertFalse(dialog().isShowing());
		assertFalse(activity.isFinishing());
		// A refused PIN leaves the starting balance untouched.
		assertEquals(1000000L, server.balance());
	}

	@Test
	public void unreachableServerShowsAnError() throws Exception {
		final FormActivity activity = sendMoneyForm();
		server.stop();
		// Latest dialog before the click; with the server stopped, the loop waits up to about five
		// seconds for a newer one.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		activity.findViewById(R.id.btnNextScreen).performClick();
		for (int i = 0; i < 500 && ShadowAlertDialog.getLatestAlertDialog() == before; i++) {
			Thread.sleep(10);
			idle();
		}
		assertEquals("The server could not be reached. Please try again.", message());
		press(DialogInterface.BUTTON_POSITIVE);
		assertFalse(activity.isFinishing());
		// Restarts the server stopped at the top of this test.
		server.start();
	}
}
