/*
 * Drives the customer and agent account flows end to end against the local server. Each test
 * reaches a flow either by clicking menu positions or by calling onResult with an item and a menu
 * id, types into dialogs, and checks the posted fields, the PIN digest, the balance and the answer
 * text. The helpers build on AppTest: send waits for a posted request, check compares its fields,
 * shows confirms that the answer closes, and refused proves that a bad entry only raises a toast.
 */
package com.zalmevex.airtelmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Cash withdraw, airtime, balance, last transactions, invite, status,
 * messages, PIN reset options, ATM withdraw, DSTV prices and re-auth,
 * float liquidation, commission.
 */
public class AccountFlowsTest extends AppTest {

	/**
	 * The AGENT type is stored before the activity is built, so it opens on the agent menu.
	 */
	private static mainActivity agent() {
		storeUser("AGENT");
		return Robolectric.buildActivity(mainActivity.class).setup().get();
	}

	/** Clicks through the menus from the root, one item a level. */
	private static mainActivity open(mainActivity activity, int... items) {
		// Items are positions, so reordering a menu changes every path. For example,
		// open(customer(), 8, 7, 0) clicks item 8, then item 7 of the next menu, then item 0.
		for (int item : items) {
			choose(activity, item);
		}
		return activity;
	}

	/** Types text into the shown dialog, presses its button and returns what the server got. */
	private Map<String, String> send(String text) throws InterruptedException {
		// answer presses the positive button, and sent waits up to 500 rounds of 10 ms for a new
		// dialog to appear.
		return sent(() -> answer(text));
	}

	/** Checks the request's name, the stored number and the given name/value pairs. */
	private static void check(Map<String, String> request, String op, String... pairs) {
		assertEquals(op, request.get("ADR_REQUEST"));
		assertEquals(NUMBER, request.get("msisdn"));
		// Pairs alternate between name and expected value. A null expected value requires the
		// field to be missing or null in the request.
		for (int i = 0; i < pairs.length; i += 2) {
			assertEquals(pairs[i], pairs[i + 1], request.get(pairs[i]));
		}
	}

	/** Checks the answer shown and that its button closes it. */
	private static void shows(String answer) {
		assertEquals(answer, message());
		// The dialog is kept from before the press, so the check applies to that dialog and not to
		// any later one.
		AlertDialog shown = dialog();
		press(DialogInterface.BUTTON_POSITIVE);
		assertFalse(shown.isShowing());
	}

	/** Sends the PIN in a one-step PIN prompt and checks the request and the answer. */
	private void pinOnly(mainActivity activity, String op, String answer) throws InterruptedException {
		// Encoding through the activity's own encoder gives the same digest the app sent.
		check(send(PIN), op, "auth", encoded(activity, PIN));
		shows(answer);
	}

	/** Types a mistake into the shown dialog: its toast, and nothing sent. */
	private void refused(String typed, String toast) {
		// Counting requests before the entry proves that a refused entry posts nothing.
		int before = server.requests().size();
		answer(typed);
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		assertEquals(before, server.requests().size());
	}

	@Test
	public void cashWithdrawFromAgent() throws Exception {
		mainActivity activity = open(customer(), 2);
		answer("5 000");
		// The typed "5 000" shows up as 5000, so the amount is normalised before the confirmation
		// appears.
		assertEquals("To Withdraw UGX 5000 from your Airtel Money Account,", message());
		check(send(PIN), "InitWithdraw", "amount", "5000", "auth", encoded(activity, PIN));
		shows("InitWithdraw of UGX 5,000 accepted. Reference INIT1.");
	}

	@Test
	public void atmWithdrawFromEquity() throws Exception {
		mainActivity activity = customer();
		// Picks item 2 of menu 1007 directly, without clicking. The null expected amount requires
		// that no amount is sent.
		activity.onResult(2, 1007);
		check(send(PIN), "InitAtmWithdraw", "auth", encoded(activity, PIN), "amount", null);
		shows("InitAtmWithdraw accepted. Reference INIT1.");
	}

	/** Amount, lookup, then PIN and purchase of airtime for recipient. */
	private void buyAirtime(mainActivity activity, String recipient) throws InterruptedException {
		check(send("2000"), "AirtimeLookup", "recipient", recipient, "amount", "2000");
		assertEquals("AirtimeLookup of UGX 2,000 (recipient " + recipient + ") accepted. Reference INIT1.", message());
		check(send(PIN), "buyair", "recipient", recipient, "amount", "2000", "auth", encoded(activity, PIN));
		// 1,000,000 minus 2,000 gives 998,000.
		assertEquals(998000, server.balance());
		shows("buyair done: UGX 2,000 paid (recipient " + recipient + "). Transaction ID TXN2. New balance UGX 998,000.");
	}

	@Test
	public void airtimeForMyself() throws Exception {
		// The self path never asks for a number, so the recipient is the stored number.
		mainActivity activity = open(customer(), 1, 0, 0);
		buyAirtime(activity, NUMBER);
	}

	@Test
	public void airtimeForAnotherNumber() throws Exception {
		mainActivity activity = open(customer(), 1, 0, 1);
		answer("0751234567");
		buyAirtime(activity, "0751234567");
	}

	@Test
	public void balanceForCustomerAndAgent() throws Exception {
		mainActivity customer = open(customer(), 8, 0);
		pinOnly(customer, "Balinq", "Your balance is UGX 1,000,000.");
		// The agent reaches balance at menu path 3, 0, while the customer uses 8, 0.
		mainActivity agent = open(agent(), 3, 0);
		pinOnly(agent, "Balinq", "Your balance is UGX 1,000,000.");
	}

	@Test
	public void lastFourTransactions() throws Exception {
		mainActivity activity = open(customer(), 8, 3);
		pinOnly(activity, "Last4Transactions", "Request Last4Transactions received.");
	}

	@Test
	public void inviteAFriend() throws Exception {
		open(customer(), 8, 5);
		check(send("0701111111"), "InviteFriend", "recipient", "0701111111");
		shows("Request InviteFriend received (recipient 0701111111).");
	}

	@Test
	public void transactionStatus() throws Exception {
		mainActivity activity = open(customer(), 8, 8);
		answer("123 45");
		// The typed "123 45" is normalised to 12345.
		assertEquals("To Check the status of Transaction with Id: 12345,", message());
		check(send(PIN), "CHECKTXN", "transid", "12345", "auth", encoded(activity, PIN));
		shows("Request CHECKTXN received (transid 12345).");
	}

	@Test
	public void viralSecretCode() throws Exception {
		mainActivity activity = open(customer(), 8, 6, 0);
		answer("0772123456");
		answer("3000");
		assertEquals("You are requesting for messages for transaction of 3000 to recipient 0772123456,", message());
		check(send(PIN), "viralmessage", "amount", "3000", "recipient", "0772123456", "auth", encoded(activity, PIN));
		// This request must leave the balance at its starting 1,000,000.
		assertEquals(1000000, server.balance());
		shows("Request viralmessage received (amount 3000, recipient 0772123456).");
	}

	@Test
	public void mostRecentSms() throws Exception {
		mainActivity activity = open(customer(), 8, 6, 1);
		pinOnly(activity, "recentmessage", "Request recentmessage received.");
	}

	@Test
	public void setAlternateNumber() throws Exception {
		mainActivity activity = open(customer(), 8, 7, 0);
		answer("0701111111");
		check(send(PIN), "SetAlternateNumber", "recipient", "0701111111", "auth", encoded(activity, PIN));
		shows("Request SetAlternateNumber received (recipient 0701111111).");
	}

	@Test
	public void requestTempPin() throws Exception {
		mainActivity activity = open(customer(), 8, 7);
		// Choosing this item posts at once, without a PIN prompt, so no auth is sent.
		check(sent(() -> choose(activity, 1)), "RequestTempPin", "auth", null);
		shows("Request RequestTempPin received.");
	}

	@Test
	public void registerSecretWord() throws Exception {
		mainActivity activity = open(customer(), 8, 7, 2);
		answer("blue sky");
		check(send(PIN), "RegisterSecretWord", "secretcode", "blue sky", "auth", encoded(activity, PIN));
		shows("Your secret word has been saved.");
	}

	/** The secret word goes out encoded as auth; the stand-in checks it against the registered one. */
	@Test
	public void resetPinWithSecretWord() throws Exception {
		mainActivity activity = open(customer(), 8, 7, 2);
		answer("blue sky");
		send(PIN);
		shows("Your secret word has been saved.");
		// Reopens the reset prompt through menu 1029 item 3, first for the wrong word and then for
		// the right one.
		activity.onResult(3, 1029);
		send("green sea");
		shows("Wrong secret word.");
		activity.onResult(3, 1029);
		// The secret word is sent as a digest made by the same encoder used for PINs.
		check(send("blue sky"), "ResetPinWithSecretWord", "auth", encoded(activity, "blue sky"));
		shows("Your PIN has been reset. A temporary PIN will be sent to you by SMS.");
	}

	/** Item of the customer's DSTV menu 1020 (reached through onResult), or of the agent's 2006. */
	private static mainActivity dstv(boolean agent, int item) {
		// The agent reaches DSTV through menu path 1, 2, 0, while the customer goes through
		// onResult on menu 1020.
		if (agent) {
			return open(agent(), 1, 2, 0, item);
		}
		mainActivity activity = customer();
		activity.onResult(item, 1020);
		return activity;
	}

	@Test
	public void dstvBouquetPricesFromCustomerAndAgentMenus() throws Exception {
		// Runs the same checks once for the customer and once for the agent, each on a newly built
		// activity, against the one server of this test.
		for (boolean agent : new boolean[] { false, true }) {
			mainActivity activity = dstv(agent, 1);
			pinOnly(activity, "dstvprices", "Request dstvprices received.");
		}
	}

	@Test
	public void dstvReauthFromCustomerAndAgentMenus() throws Exception {
		for (boolean agent : new boolean[] { false, true }) {
			mainActivity activity = dstv(agent, 2);
			answer("4012345678");
			check(send(PIN), "dstvreauth", "biller", "DSTV", "reference", "4012345678", "auth", encoded(activity, PIN));
			shows("Request dstvreauth received (biller DSTV, reference 4012345678).");
		}
	}

	@Test
	public void agentFloatLiquidation() throws Exception {
		mainActivity activity = open(agent(), 2, 0);
		answer("20000");
		assertEquals("To Withdraw UGX 20000 from your Airtel Money Agent Account,", message());
		check(send(PIN), "RCASHOUT", "amount", "20000", "auth", encoded(activity, PIN));
		// 1,000,000 minus 20,000 gives 980,000.
		assertEquals(980000, server.balance());
		shows("RCASHOUT done: UGX 20,000 paid. Transaction ID TXN1. New balance UGX 980,000.");
	}

	@Test
	public void agentViewCommission() throws Exception {
		mainActivity activity = open(agent(), 3, 2);
		pinOnly(activity, "VIEWCOMMISSION", "Request VIEWCOMMISSION received.");
	}

	@Test
	public void badAmountIsRefused() {
		open(customer(), 2);
		refused("5k", "Invalid Amount [5k]. Please correct and retry...");
	}

	@Test
	public void pinOfWrongLengthIsRefused() {
		open(customer(), 8, 0);
		// The PIN here is four digits, so five digits are refused.
		refused("12345", "Invalid Pin Entered. Please correct and retry...");
	}

	@Test
	public void numberOfAnotherNetworkIsRefused() {
		open(customer(), 1, 0, 1);
		// A number that is well formed but does not pass the network check gets the "not valid"
		// message instead of "invalid".
		refused("0771234567", "Mobile Number [0771234567] is not valid Airtel Mobile Number");
	}

	@Test
	public void badRecipientNumberIsRefused() {
		open(customer(), 8, 6, 0);
		refused("0123", "Mobile Number [0123] is invalid");
	}

	@Test
	public void badTransactionIdIsRefused() {
		open(customer(), 8, 8);
		refused("TX12", "Invalid Transaction Id [TX12]. Please correct and retry...");
	}

	@Test
	public void emptyCardNumberIsRefused() {
		customer().onResult(2, 1020);
		// Item 2 of menu 1020 asks for a card number, and an empty entry fails the reference
		// check.
		refused("", "Reference Validation Failed.");
	}
}
