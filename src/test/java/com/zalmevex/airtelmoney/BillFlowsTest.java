/*
 * Runs the bill payment flows opened from mainActivity menus against the test server. Most flows
 * end in pays, which checks the intentpaybill request, answers the PIN, checks the confirmpaybill
 * request and its answer, and follows the expected balance. Lookup billers first go through
 * looksUpAndPays, which sends the reference as validatebillercustomer before the amount is asked.
 * Menus open by handing mainActivity.onResult an item and a menu number, e.g. item 4 of menu 1005
 * for UEDCL. The refusal tests check that a bad answer shows a toast and sends nothing.
 */
package com.zalmevex.airtelmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * UMEME, UEDCL, KCCA, UNEB, NSSF, StarTimes, Azam/Simba/Kwese,
 * solar and betting billers, School Pay, Bridge schools.
 */
public class BillFlowsTest extends AppTest {
	/**
	 * Expected server balance, lowered by each payment that pays checks. JUnit builds a new
	 * instance for each test, so each test starts from 1,000,000.
	 */
	private long balance = 1000000L;

	/** Types text into the shown dialog, presses its button and waits for the server's answer. */
	private Map<String, String> send(String text) throws InterruptedException {
		return sent(() -> answer(text));
	}

	/** Opens item i of menu m, as its caller does. */
	private static mainActivity open(mainActivity app, int i, int m) {
		// Idles after the call so the dialog the item opens is showing before the caller answers
		// it.
		app.onResult(i, m);
		idle();
		return app;
	}

	/** Checks the intent just sent, confirms it with the PIN and checks the payment and its closing. */
	private void pays(mainActivity app, Map<String, String> intent, String biller, String reference, String amount)
			throws InterruptedException {
		assertEquals("intentpaybill", intent.get("ADR_REQUEST"));
		assertEquals(biller, intent.get("biller"));
		assertEquals(reference, intent.get("reference"));
		assertEquals(amount, intent.get("amount"));
		// The intent carries the signed-in number, not one typed during the flow.
		assertEquals(NUMBER, intent.get("msisdn"));
		Map<String, String> confirm = send(PIN);
		assertEquals("confirmpaybill", confirm.get("ADR_REQUEST"));
		assertEquals(biller, confirm.get("biller"));
		assertEquals(reference, confirm.get("reference"));
		assertEquals(encoded(app, PIN), confirm.get("auth"));
		// The stand-in names the step whose initid the confirm carried.
		assertTrue(message(), message().startsWith("confirmpaybill (after intentpaybill) done: UGX "));
		assertTrue(message(), message().contains("reference " + reference));
		// For example, two NSSF payments of 20000 take the field from 1000000 to 980000, and the
		// server must agree after each one.
		balance -= Long.parseLong(amount);
		assertEquals(balance, server.balance());
		// Closing the answer leaves no dialog showing, which a later open in the same test relies
		// on.
		press(DialogInterface.BUTTON_POSITIVE);
		assertFalse(dialog().isShowing());
	}

	/** Reference, customer lookup, amount, then intent and confirm. */
	private void looksUpAndPays(mainActivity app, String biller, String reference) throws InterruptedException {
		Map<String, String> lookup = send(reference);
		assertEquals("validatebillercustomer", lookup.get("ADR_REQUEST"));
		assertEquals(biller, lookup.get("biller"));
		assertEquals(reference, lookup.get("reference"));
		assertTrue(message(), message().contains("reference " + reference));
		// After the lookup the next dialog asks for the amount. Its input class must be numeric,
		// with flags such as signed masked off by TYPE_MASK_CLASS.
		EditText amount = (EditText) dialog().findViewById(R.id.dialog_input);
		assertEquals(InputType.TYPE_CLASS_NUMBER, amount.getInputType() & InputType.TYPE_MASK_CLASS);
		pays(app, send("5000"), biller, reference, "5000");
	}

	@Test
	public void umemePays() throws Exception {
		looksUpAndPays(open(customer(), 0, 1005), "UMEME", "04212345678");
	}

	@Test
	public void uedclPays() throws Exception {
		looksUpAndPays(open(customer(), 4, 1005), "UEDCL", "7001234");
	}

	@Test
	public void kccaPaysWithLookupOrLongReference() throws Exception {
		// One activity makes both KCCA payments, so the balance field carries over from the first
		// to the second.
		mainActivity app = open(customer(), 5, 1005);
		looksUpAndPays(app, "KCCA", "KC12345");
		open(app, 5, 1005);
		// A 13-digit reference skips the lookup: its intent goes out at once, carrying amount "1".
		pays(app, send("1234567890123"), "KCCA", "1234567890123", "1");
	}

	@Test
	public void unebPays() throws Exception {
		looksUpAndPays(open(customer(), 5, 1006), "UNEB", "INV2020");
	}

	@Test
	public void starTimesPays() throws Exception {
		looksUpAndPays(open(customer(), 1, 1012), "STARTIMES", "01234567890");
	}

	@Test
	public void nssfIndividualAndEmployerPay() throws Exception {
		String[] types = { "ind", "emp" };
		mainActivity app = customer();
		for (int i = 0; i < types.length; i++) {
			// Item 0 of menu 1033 is sent as customertype ind, item 1 as emp.
			open(app, i, 1033);
			// answer, not send: the reference alone sends nothing, and the amount that follows
			// brings the intent.
			answer("NS00" + i);
			Map<String, String> intent = send("20000");
			assertEquals(types[i], intent.get("customertype"));
			pays(app, intent, "NSSF", "NS00" + i, "20000");
		}
	}

	@Test
	public void tvBillersPayFromCustomerAndAgentMenus() throws Exception {
		String[] billers = { "600008", "600100", "111118" };
		mainActivity customer = customer();
		// The agent user is stored before the agent activity is built; the customer activity was
		// built earlier under its own user.
		storeUser("AGENT");
		mainActivity agent = Robolectric.buildActivity(mainActivity.class).setup().get();
		for (int i = 0; i < 6; i++) {
			mainActivity app = i < 3 ? customer : agent;
			// Passes 0 to 2 use items 2 to 4 of customer menu 1012, and passes 3 to 5 the same
			// items of agent menu 2005. For example, i=4 opens item 3 of menu 2005 and pays biller
			// 600100.
			open(app, 2 + i % 3, i < 3 ? 1012 : 2005);
			answer("TV" + i);
			// Both activities pay from the same server balance, so the field falls by 15000 six
			// times.
			pays(app, send("15000"), billers[i % 3], "TV" + i, "15000");
		}
	}

	@Test
	public void solarAndBettingBillersPay() throws Exception {
		String[] solar = { "800800", "215550", "559870", "800008", "555885" };
		String[] betting = { "550226", "655655", "667667", "650650", "600500", "668077", "650001", "550207",
				"650200" };
		mainActivity app = customer();
		for (int i = 0; i < solar.length + betting.length; i++) {
			boolean isSolar = i < solar.length;
			// i runs over solar items 0 to 4 of menu 1030, then betting items 0 to 8 of menu 1032;
			// e.g. i=7 opens betting item 2, which pays biller 667667.
			open(app, isSolar ? i : i - solar.length, isSolar ? 1030 : 1032);
			// These forms ask for the amount first and send the intent once the reference is
			// given.
			answer("3000");
			pays(app, send("REF" + i), isSolar ? solar[i] : betting[i - solar.length], "REF" + i, "3000");
		}
	}

	@Test
	public void schoolPayPays() throws Exception {
		mainActivity app = open(customer(), 0, 1031);
		answer("STU100");
		pays(app, send("70000"), "SCHOOLPAY", "STU100", "70000");
	}

	@Test
	public void bridgeSchoolsPays() throws Exception {
		mainActivity app = open(customer(), 1, 1031);
		answer("PUP77");
		// Bridge schools is checked by biller number 150005 rather than by a name.
		pays(app, send("80000"), "150005", "PUP77", "80000");
	}

	/** Lookup flows: an empty reference is refused before anything is sent. */
	@Test
	public void emptyReferenceIsRefused() {
		open(customer(), 0, 1005);
		answer("");
		assertEquals("Reference Validation Failed.", ShadowToast.getTextOfLatestToast());
		assertTrue(server.requests().isEmpty());
	}

	/** Flows that ask before sending: a bad amount is refused before anything is sent. */
	@Test
	public void badAmountIsRefused() {
		open(customer(), 0, 1030);
		// "12a" fails the amount check before any reference is asked.
		answer("12a");
		assertEquals("Invalid Amount [12a]. Please correct and retry...", ShadowToast.getTextOfLatestToast());
		assertTrue(server.requests().isEmpty());
	}

	/** Bridge schools: a PIN of the wrong length is refused and the confirm is not sent. */
	@Test
	public void shortPinIsRefused() throws Exception {
		open(customer(), 1, 1031);
		answer("PUP77");
		send("80000");
		// Request log after the intent; a refused PIN must leave it and the balance as they were.
		List<Map<String, String>> before = server.requests();
		answer("123");
		assertEquals("Invalid Pin Entered. Please correct and retry...", ShadowToast.getTextOfLatestToast());
		assertEquals(before, server.requests());
		assertEquals(1000000L, server.balance());
	}
}
