/*
 * Drives the bank flows of mainActivity end to end against the test server: Equity transfers and
 * the Equity balance, a transfer to each bank in the bank grid, and sending to MTN. Each flow is
 * walked dialog by dialog with step, which types an answer and waits for the next dialog. Each
 * flow ends with sent(() -> answer(PIN)), whose result the tests read as the parameters of the
 * last request. Assertions then compare the request log, the shown message and the server balance.
 * closeAnswer dismisses the answer so the same activity can start the next flow.
 */
package com.zalmevex.airtelmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Equity, bank transfers from the bank grid, send to MTN. */
public class BankFlowsTest extends AppTest {
	/**
	 * Operation sent by a bank whose row has no biller: one request per transfer.
	 */
	private static final String W2B = "wallettobank";
	/**
	 * Operations sent by a bank with a biller, in order: the intent before the PIN, then the
	 * confirm after it.
	 */
	private static final String[] INTENT = { "intentmobilebanking", "confirmmobilebanking" };

	/** Grid item, bank sent, biller (null for wallettobank), and what the user types before the PIN. */
	private static final Object[][] BANKS = {
			{ 1, "CENTENARY", null, "5000" }, { 2, "PRIDE", null, "5000" }, { 3, "BARCLAYS", null, "5000" },
			{ 4, "DFCU", "230100", "5000", "REF4" }, { 5, "BOA", "200001", "5000" },
			{ 6, "STANBIC", "270001", "5000", "REF6" }, { 7, "NCBANK", null, "5000" },
			{ 8, "FINANCETRUST", null, "5000" }, { 9, "HOUSINGFINANCE", null, "5000" }, { 10, "KCB", null, "5000" },
			{ 11, "DTB", null, "5000" }, { 12, "ORIENT", null, "5000" }, { 13, "GTBANK", null, "5000" },
			{ 14, "OBMOBILE", "979797", "5000", "REF14" }, { 15, "POSTBANK", null, "5000" },
			{ 16, "ECOBANK", null, "5000" }, { 17, "TROPICAL", null, "5000" }, { 18, "STANCHART", null, "5000" } };

	/** Types text into the shown dialog, presses its button and waits for the next dialog. */
	private static void step(String text) throws InterruptedException {
		// The dialog shown now; the wait below ends only when dialog() returns a different
		// instance.
		AlertDialog before = dialog();
		answer(text);
		// Polls at most 500 times with 10 ms sleeps, about five seconds, idling each time so an
		// answer from the server has time to bring up the next dialog.
		for (int i = 0; i < 500 && dialog() == before; i++) {
			Thread.sleep(10);
			idle();
		}
		// A timeout becomes a failure naming the text typed, instead of the test going on with the
		// old dialog.
		assertNotSame("no next dialog after " + text, before, dialog());
		assertTrue(dialog().isShowing());
	}

	/**
	 * Lists the ADR_REQUEST of each request logged from index from to the end. With from taken as
	 * the log size before a flow, only that flow's operations remain, e.g. [wallettobank] or
	 * [intentmobilebanking, confirmmobilebanking].
	 */
	private List<String> operations(int from) {
		List<String> ops = new ArrayList<String>();
		for (Map<String, String> request : server.requests().subList(from, server.requests().size())) {
			ops.add(request.get("ADR_REQUEST"));
		}
		return ops;
	}

	/** Presses the answer's button and checks that it closes the answer. */
	private static void closeAnswer() {
		// Held so the check still refers to the answer after the press has changed what dialog()
		// returns.
		AlertDialog shown = dialog();
		press(DialogInterface.BUTTON_POSITIVE);
		assertFalse(shown.isShowing());
	}

	/**
	 * Opens item 0 of menu 1007 as a customer and idles so the grid is showing before a test
	 * chooses from it.
	 */
	private static mainActivity bankGrid() {
		mainActivity activity = customer();
		activity.onResult(0, 1007);
		idle();
		return activity;
	}

	@Test
	public void everyBankTransferReachesTheServersAnswer() throws Exception {
		// One activity serves all 18 banks; each pass starts from the grid again once closeAnswer
		// has shut the previous answer.
		mainActivity activity = bankGrid();
		// Read once and lowered by 5000 per bank, so each check also shows no earlier transfer was
		// charged twice.
		long balance = server.balance();
		for (Object[] bank : BANKS) {
			String name = (String) bank[1];
			// Log size before this bank: the start index for operations and the index of the
			// flow's first request.
			int before = server.requests().size();
			choose(activity, (Integer) bank[0]);
			// The account comes first, as "ACC" plus the grid item, e.g. ACC4 for DFCU.
			step("ACC" + bank[0]);
			// Types the row's remaining answers from index 3: the amount, and for rows such as
			// DFCU also a reference, e.g. 5000 then REF4.
			for (int i = 3; i < bank.length; i++) {
				step((String) bank[i]);
			}
			Map<String, String> last = sent(() -> answer(PIN));
			// A row without a biller must send exactly [wallettobank]; a row with one must send
			// exactly the intent followed by the confirm.
			assertEquals(name, bank[2] == null ? Arrays.asList(W2B) : Arrays.asList(INTENT), operations(before));
			// The flow's first request carries the bank name, whichever operation it is.
			Map<String, String> first = server.requests().get(before);
			assertEquals(name, first.get("bank"));
			assertEquals(name, encoded(activity, PIN), last.get("auth"));
			// Without a biller the typed account travels as reference; with one it travels as
			// recipient, and the confirm carries the initid the activity holds, which begins with
			// INIT.
			if (bank[2] == null) {
				assertEquals(name, "ACC" + bank[0], last.get("reference"));
			} else {
				assertEquals(name, bank[2], first.get("biller"));
				assertEquals(name, bank[2], last.get("biller"));
				assertEquals(name, "ACC" + bank[0], last.get("recipient"));
				assertEquals(name, activity.getInitId(), last.get("initid"));
				assertTrue(name, last.get("initid").startsWith("INIT"));
			}
			// Every row types 5000, so each bank lowers the expected balance by that much.
			balance -= 5000;
			assertTrue(name + ": " + message(), message().contains("done: UGX 5,000 paid"));
			assertTrue(name + ": " + message(), message().contains("bank " + name));
			assertEquals(name, balance, server.balance());
			closeAnswer();
		}
	}

	@Test
	public void equityTransfersBothWaysAndBalance() throws Exception {
		mainActivity activity = bankGrid();
		String[] types = { "UNLOAD", "LOAD" };
		String[] moved = { "paid", "received" };
		// Expected balance after each pass from 1,000,000: UNLOAD of 2000 leaves 998000, LOAD of
		// 2000 brings it back to 1000000.
		long[] balances = { 998000, 1000000 };
		for (int item = 0; item < 2; item++) {
			// Reopens the grid on each pass, since the previous pass closed its answer.
			activity.onResult(0, 1007);
			idle();
			// Item 0 of the grid is Equity; the second choice picks UNLOAD, LOAD, or at 2 the
			// balance.
			choose(activity, 0);
			choose(activity, item);
			step("2000");
			step("AB1");
			// This summary is shown before the PIN, so it is built from the two answers rather
			// than from a server reply.
			assertEquals("Equity Bank Transfer of amount 2000 with reference AB1,", message());
			Map<String, String> request = sent(() -> answer(PIN));
			assertEquals("equity", request.get("ADR_REQUEST"));
			assertEquals(types[item], request.get("type"));
			assertEquals("AB1", request.get("reference"));
			assertEquals("2000", request.get("amount"));
			assertEquals(encoded(activity, PIN), request.get("auth"));
			assertTrue(message(), message().startsWith("equity done: UGX 2,000 " + moved[item]));
			assertEquals(balances[item], server.balance());
			closeAnswer();
		}
		activity.onResult(0, 1007);
		idle();
		choose(activity, 0);
		// The balance request asks for nothing but the PIN.
		choose(activity, 2);
		Map<String, String> request = sent(() -> answer(PIN));
		assertEquals("equitybal", request.get("ADR_REQUEST"));
		assertEquals(encoded(activity, PIN), request.get("auth"));
		assertEquals("Request equitybal received.", message());
		closeAnswer();
	}

	@Test
	public void sendToMtnConfirmsItsIntent() throws Exception {
		// Send to MTN is reached from the customer's main menu, not from the bank grid.
		mainActivity activity = customer();
		choose(activity, 0);
		choose(activity, 1);
		step("0772123456");
		step("7000");
		step("For rent");
		// The intent goes out after the third answer and before any PIN, so it is the last request
		// logged here.
		Map<String, String> intent = server.lastRequest();
		assertEquals("intentmobilebanking", intent.get("ADR_REQUEST"));
		assertEquals("100008", intent.get("biller"));
		assertEquals("MTN", intent.get("bank"));
		assertEquals("0772123456", intent.get("recipient"));
		assertEquals("7000", intent.get("amount"));
		assertTrue(message(), message().endsWith(" accepted. Reference " + activity.getInitId() + "."));
		Map<String, String> confirm = sent(() -> answer(PIN));
		assertEquals("confirmmobilebanking", confirm.get("ADR_REQUEST"));
		assertEquals("100008", confirm.get("biller"));
		assertEquals("0772123456", confirm.get("recipient"));
		assertEquals("For rent", confirm.get("reference"));
		assertEquals(activity.getInitId(), confirm.get("initid"));
		assertEquals(encoded(activity, PIN), confirm.get("auth"));
		assertTrue(message(), message().contains("done: UGX 7,000 paid"));
		// 1,000,000 less the 7000 sent.
		assertEquals(993000, server.balance());
		closeAnswer();
	}

	@Test
	public void wallettobankRefusesABadAmount() {
		mainActivity activity = bankGrid();
		choose(activity, 1);
		answer("ACC1");
		// "50O" ends in the letter O, so the amount check refuses it locally and no request is
		// logged.
		answer("50O");
		assertEquals("Invalid Amount [50O]. Please correct and retry...", ShadowToast.getTextOfLatestToast());
		assertTrue(server.requests().isEmpty());
	}

	@Test
	public void bankLookupRefusesAnEmptyReference() {
		mainActivity activity = bankGrid();
		// DFCU asks for a reference after the amount; an empty one is refused before the intent is
		// sent.
		choose(activity, 4);
		answer("ACC4");
		answer("5000");
		answer("");
		assertEquals("Reference Validation Failed.", ShadowToast.getTextOfLatestToast());
		assertTrue(server.requests().isEmpty());
	}

	@Test
	public void equityBalanceRefusesAShortPin() {
		mainActivity activity = bankGrid();
		choose(activity, 0);
		choose(activity, 2);
		// Three digits are refused as a PIN before equitybal is sent.
		answer("123");
		assertEquals("Invalid Pin Entered. Please correct and retry...", ShadowToast.getTextOfLatestToast());
		assertTrue(server.requests().isEmpty());
	}

	@Test
	public void mtnRefusesAnEmptyNumber() {
		mainActivity activity = customer();
		choose(activity, 0);
		choose(activity, 1);
		// An empty MTN number is refused before the intent is sent.
		answer("");
		assertEquals("Reference Validation Failed.", ShadowToast.getTextOfLatestToast());
		assertTrue(server.requests().isEmpty());
	}
}
