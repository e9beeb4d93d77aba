/*
 * Runs the forms FormActivity hosts, opened from mainActivity menus or by form id, against the
 * test server. A test fills the form's fields, presses Next through next, which returns the
 * request it sent, then answers the PIN dialog through sent and checks both requests, the answer,
 * the balance and whether the form finishes. Bill forms share pay and confirm: an intentpaybill,
 * then a confirmpaybill carrying the initid the activity got from the intent. Refusal tests check
 * a toast and the size of the request log. Contact picks go through the Contacts provider
 * registered here.
 */
package com.zalmevex.airtelmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The forms FormActivity hosts: send money, data bundles, OTT tax, change PIN, request money,
 * statement, change secret word, voice bundles, NWSC, postpaid, pay to business, Together We Can,
 * Kabaka Run, DSTV, Uganda Cranes, Bima, agent forms. */
public class FormFlowsTest extends AppTest {
	/**
	 * The number each recipient is expected to become: a picked "0752 123 456" or a typed
	 * 0752123456 loses its spaces and leading 0 and gains 256.
	 */
	private static final String FRIEND = "256752123456";

	/** Spinners select as on a device: on layout, with the selected view, not at once with none. */
	@Before
	public void realSpinners() {
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
	}

	@After
	public void shadowSpinners() {
		// Cleared after each test so other test classes keep the default spinner selection.
		System.clearProperty("robolectric.useRealSpinnerSelection");
	}

	/** The contacts provider: every picked contact has the number "0752 123 456". */
	public static final class Contacts extends ContentProvider {
		@Override public boolean onCreate() { return true; }
		/**
		 * Answers any query with one fixed row. The row has one value, so MatrixCursor accepts it
		 * only when the projection asks for one column.
		 */
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] { "0752 123 456" });
			return cursor;
		}
		/**
		 * Only query is needed; the other operations return null or 0.
		 */
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	/** Chooses item i of menu M as the given user and opens the form it starts. */
	private static FormActivity open(String type, int menu, int i, String formId) {
		// The user is stored before the activity is built, so the main menus are those of that
		// user type.
		storeUser(type);
		// opened is handed the form id the chosen item is expected to start.
		return opened(Robolectric.buildActivity(mainActivity.class).setup().get(), menu, i, formId);
	}

	private static FormActivity open(int menu, int i, String formId) {
		return open("CUSTOMER", menu, i, formId);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private Map<String, String> pin(final String pin) throws InterruptedException {
		return sent(() -> answer(pin));
	}

	/** Presses the contact button, picks a contact, and checks its number lands in the field. */
	private static void pickContact(Activity activity, int field) {
		// Registers the provider under the contacts authority, so the form's lookup of the picked
		// contact reaches query above.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		activity.findViewById(R.id.btnLookUp).performClick();
		// The contact button must start a pick for a result on the phone contacts URI.
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, pick.getData());
		// Returns a data URI for row 7; query ignores which row is asked for, so the number is
		// always the fixed one.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "7")));
		assertEquals("0752 123 456", text(activity, field));
	}

	/** Picks the bundle type at typePos, then the bundle named bundle from the list it shows. */
	private static void chooseBundle(Activity activity, int typePos, String bundle) {
		((Spinner) activity.findViewById(R.id.bundle_type_spinner)).setSelection(typePos);
		// Idles so the bundle list follows the new type before it is searched.
		idle();
		Spinner bundles = (Spinner) activity.findViewById(R.id.data_bundle_spinner);
		// Searches by shown name, since positions differ between bundle types; a name missing from
		// the list fails the test.
		for (int i = 0; i < bundles.getCount(); i++) {
			if (bundles.getItemAtPosition(i).toString().equals(bundle)) {
				bundles.setSelection(i);
				return;
			}
		}
		throw new AssertionError(bundle + " not in the list shown");
	}

	@Test
	public void sendMoneyToAPickedContact() throws Exception {
		FormActivity activity = open(1034, 0, "SENDMONEY");
		assertEquals("SEND MONEY", text(activity, R.id.header_text));
		pickContact(activity, R.id.phonenumber);
		type(activity, R.id.amount, "5000");
		type(activity, R.id.message, "Lunch");
		// next returns the request Next sent; the picked number arrives in it as 256752123456.
		Map<String, String> lookup = next(activity);
		assertEquals("CustomerLookup", lookup.get("ADR_REQUEST"));
		assertEquals(FRIEND, lookup.get("recipient"));
		// The summary before the PIN repeats the amount, recipient and message.
		assertTrue(message(), message().contains("CustomerLookup of UGX 5,000 (recipient " + FRIEND + ", msg Lunch)"));
		Map<String, String> pay = pin(PIN);
		assertEquals("DoP2P", pay.get("ADR_REQUEST"));
		assertEquals(FRIEND, pay.get("recipient"));
		assertEquals("5000", pay.get("amount"));
		assertEquals(encoded(activity, PIN), pay.get("auth"));
		assertTrue(message(), message().startsWith("DoP2P done: UGX 5,000 paid"));
		// 1,000,000 less the 5000 sent.
		assertEquals(995000L, server.balance());
		press(DialogInterface.BUTTON_POSITIVE);
		// Pressing OK on a successful answer finishes the form.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void sendMoneyRefusesABadAmount() {
		FormActivity activity = open(1034, 0, "SENDMONEY");
		type(activity, R.id.phonenumber, "0752123456");
		// "5,000" with a grouping comma fails the amount check, so nothing is sent.
		type(activity, R.id.amount, "5,000");
		activity.findViewById(R.id.btnNextScreen).performClick();
		idle();
		assertEquals("Invalid Amount [5,000]. Please correct and retry...", ShadowToast.getTextOfLatestToast());
		assertTrue(server.requests().isEmpty());
	}

	/** Runs a bundle form for one buyer, with bundle type typePos; returns the confirm's params. */
	private Map<String, String> buyBundle(FormActivity activity, boolean self, int typePos, String bundle)
			throws Exception {
		// When buying for oneself the number prompt is hidden and the signed-in number is used;
		// otherwise a contact fills the prompt.
		assertEquals(self, !activity.findViewById(R.id.customer_number_prompt).isShown());
		if (!self) {
			pickContact(activity, R.id.customer_number_prompt);
		}
		chooseBundle(activity, typePos, bundle);
		Map<String, String> lookup = next(activity);
		assertEquals(bundle, lookup.get("reference"));
		// Read after Next, as the initid the confirm must carry.
		String initid = activity.getInitId();
		Map<String, String> confirm = pin(PIN);
		assertEquals("confirmpaybill", confirm.get("ADR_REQUEST"));
		assertEquals(initid, confirm.get("initid"));
		assertEquals(bundle, confirm.get("reference"));
		assertEquals(encoded(activity, PIN), confirm.get("auth"));
		// The answer names the first operation, e.g. DataLookup or intentpaybill, as the step the
		// confirm followed.
		assertTrue(message(), message().startsWith("confirmpaybill (after " + lookup.get("ADR_REQUEST") + ") done ("));
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		// The first request is returned, so callers can check the operation and bouquet that
		// differ between bundle forms.
		return lookup;
	}

	@Test
	public void dataBundlesForMyselfAndAnother() throws Exception {
		// Item 0 of menu 1003 buys for the signed-in number, item 1 for another number.
		for (int item = 0; item < 2; item++) {
			boolean self = item == 0;
			FormActivity activity = open(1003, item, "DATABUNDLES");
			assertEquals("DATA BUNDLES", text(activity, R.id.header_text));
			// Type position 1 lists the weekly bundle, whose bouquet is 54.
			Map<String, String> lookup = buyBundle(activity, self, 1, "Weekly 1GB for 7K");
			assertEquals("DataLookup", lookup.get("ADR_REQUEST"));
			assertEquals("54", lookup.get("bouquet"));
			assertEquals(self ? NUMBER : FRIEND, lookup.get("recipient"));
			// The last request, the confirm, carries the buyer's number as customertype.
			assertEquals(self ? NUMBER : FRIEND, server.lastRequest().get("customertype"));
		}
	}

	@Test
	public void voiceBundlesForAPickedNumber() throws Exception {
		FormActivity activity = open(1001, 2, "VOICEBUNDLES");
		assertEquals("VOICE BUNDLES", text(activity, R.id.header_text));
		Map<String, String> lookup = buyBundle(activity, false, 2, "Kyabise Combo20");
		assertEquals("intentpaybill", lookup.get("ADR_REQUEST"));
		assertEquals("VOICEBUNDLES", lookup.get("biller"));
		assertEquals("9", lookup.get("bouquet"));
		// Here the first request is an intent, and it already carries the picked number as
		// customertype.
		assertEquals(FRIEND, lookup.get("customertype"));
	}

	@Test
	public void bundlePinOfTheWrongLengthSendsNothing() throws Exception {
		FormActivity activity = open(1003, 0, "DATABUNDLES");
		chooseBundle(activity, 0, "Daily 40MB for 500");
		next(activity);
		// Log size after the lookup; the short PIN must not add to it.
		int before = server.requests().size();
		answer("123");
		assertEquals("Invalid Pin Entered. Please correct and retry...", ShadowToast.getTextOfLatestToast());
		assertEquals(before, server.requests().size());
	}

	@Test
	public void ottTaxForMyselfAndAnother() throws Exception {
		for (int item = 0; item < 2; item++) {
			boolean self = item == 0;
			FormActivity activity = open(1035, item, "OTTTAX");
			assertEquals("OTT TAX", text(activity, R.id.header_text));
			assertEquals(self, !activity.findViewById(R.id.customer_number_prompt).isShown());
			if (!self) {
				type(activity, R.id.customer_number_prompt, "0752123456");
			}
			((Spinner) activity.findViewById(R.id.tax_type_spinner)).setSelection(1);
			String recipient = self ? NUMBER : FRIEND;
			// Tax type position 1, selected above, travels as reference "Weekly".
			Map<String, String> lookup = next(activity);
			assertEquals("OTTLookup", lookup.get("ADR_REQUEST"));
			assertEquals("Weekly", lookup.get("reference"));
			assertEquals(recipient, lookup.get("recipient"));
			Map<String, String> pay = pin(PIN);
			assertEquals("OTTTAX", pay.get("ADR_REQUEST"));
			assertEquals(recipient, pay.get("recipient"));
			assertEquals(encoded(activity, PIN), pay.get("auth"));
			assertEquals("Request OTTTAX received (reference Weekly, recipient " + recipient + ").", message());
			press(DialogInterface.BUTTON_POSITIVE);
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void ottTaxRefusesANumberOfAnotherNetwork() {
		FormActivity activity = open(1035, 1, "OTTTAX");
		// 0772123456 is refused as not an Airtel number before any request.
		type(activity, R.id.customer_number_prompt, "0772123456");
		activity.findViewById(R.id.btnNextScreen).performClick();
		idle();
		assertEquals("Mobile Number [0772123456] is not valid Airtel Mobile Number", ShadowToast.getTextOfLatestToast());
		assertTrue(server.requests().isEmpty());
	}

	@Test
	public void changePinFromCustomerAndAgentMenus() throws Exception {
		// Each row gives user type, menu, item, current PIN and new PIN. The customer changes the
		// PIN to 5678 and the agent changes it back, so the second row only works after the first
		// has run.
		String[][] cases = { { "CUSTOMER", "1008", "1", PIN, "5678" }, { "AGENT", "2004", "3", "5678", PIN } };
		for (String[] c : cases) {
			FormActivity activity = open(c[0], Integer.parseInt(c[1]), Integer.parseInt(c[2]), "CHANGEPIN");
			assertEquals("CHANGE PIN", text(activity, R.id.header_text));
			type(activity, R.id.currentpin, c[3]);
			type(activity, R.id.newpin, c[4]);
			type(activity, R.id.confirmnewpin, c[4]);
			Map<String, String> request = next(activity);
			assertEquals("chpin", request.get("ADR_REQUEST"));
			// Both PINs are sent encoded, the current one as auth and the new one as npin.
			assertEquals(encoded(activity, c[3]), request.get("auth"));
			assertEquals(encoded(activity, c[4]), request.get("npin"));
			assertEquals("Your PIN has been changed.", message());
			press(DialogInterface.BUTTON_POSITIVE);
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void changePinRefusesANewPinThatDoesNotMatch() {
		FormActivity activity = open(1008, 1, "CHANGEPIN");
		type(activity, R.id.currentpin, PIN);
		type(activity, R.id.newpin, "5678");
		type(activity, R.id.confirmnewpin, "5679");
		activity.findViewById(R.id.btnNextScreen).performClick();
		idle();
		assertEquals("Error: New Pin and Confirm New Pin should match..", ShadowToast.getTextOfLatestToast());
		// On a mismatch the new PIN field is emptied.
		assertEquals("", text(activity, R.id.newpin));
		assertTrue(server.requests().isEmpty());
	}

	@Test
	public void requestMoneyLooksUpThenSendsTheRequest() throws Exception {
		FormActivity activity = open(1008, 2, "REQUESTMONEY");
		assertEquals("REQUEST MONEY", text(activity, R.id.header_text));
		type(activity, R.id.phonenumber, "0752123456");
		type(activity, R.id.amount, "20000");
		type(activity, R.id.message, "Rent");
		Map<String, String> lookup = next(activity);
		// The lookup goes first, with recipient and amount; the message appears only in the
		// request sent after the PIN.
		assertEquals("RequestMoneyLookup", lookup.get("ADR_REQUEST"));
		assertEquals(FRIEND, lookup.get("recipient"));
		assertEquals("20000", lookup.get("amount"));
		Map<String, String> request = pin(PIN);
		assertEquals("REQUESTMONEY", request.get("ADR_REQUEST"));
		assertEquals(FRIEND, request.get("recipient"));
		assertEquals("20000", request.get("amount"));
		assertEquals("Rent", request.get("msg"));
		assertEquals(encoded(activity, PIN), request.get("auth"));
		assertEquals("Your request for UGX 20,000 was sent to " + FRIEND + ". Your balance is UGX 1,000,000.", message());
		// Requesting money moves nothing.
		assertEquals(1000000L, server.balance());
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void statementIsRequestedWithPinAndTheScreenStays() throws Exception {
		FormActivity activity = open(1008, 4, "REQUESTSTATEMENT");
		assertEquals("STATEMENT REQUEST", text(activity, R.id.header_text));
		type(activity, R.id.email, "alice@example.com");
		type(activity, R.id.fromdate, "01012020");
		type(activity, R.id.todate, "31012020");
		activity.findViewById(R.id.btnNextScreen).performClick();
		idle();
		// Next sends nothing on this form; it only asks for the PIN.
		assertEquals("To get your Statement,", message());
		assertTrue(server.requests().isEmpty());
		Map<String, String> request = pin(PIN);
		assertEquals("ReqStatement", request.get("ADR_REQUEST"));
		assertEquals(encoded(activity, PIN), request.get("auth"));
		assertEquals("Request ReqStatement received (email alice@example.com, fromdate 01012020, todate 31012020).",
				message());
		press(DialogInterface.BUTTON_POSITIVE);
		// After the answer the dialog is closed, but the form stays open for another request.
		assertFalse(dialog().isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void statementRefusesABadDate() {
		FormActivity activity = open(1008, 4, "REQUESTSTATEMENT");
		type(activity, R.id.email, "alice@example.com");
		// April has no 31st, so 31042020 is refused even though it has the DDMMYYYY shape.
		type(activity, R.id.fromdate, "31042020");
		type(activity, R.id.todate, "31052020");
		activity.findViewById(R.id.btnNextScreen).performClick();
		idle();
		assertEquals("Invalid Date Format [31042020]. Please correct DDMMYYYY and retry...",
				ShadowToast.getTextOfLatestToast());
		assertTrue(server.requests().isEmpty());
	}

	@Test
	public void changeSecretWord() throws Exception {
		FormActivity activity = open(1029, 4, "CHANGESECRETWORD");
		assertEquals("CHANGE SECRET WORD", text(activity, R.id.header_text));
		// The PIN form's fields are reused: the old word goes in currentpin, the new word in
		// newpin, and the PIN in confirmnewpin.
		type(activity, R.id.currentpin, "apple");
		type(activity, R.id.newpin, "banana");
		type(activity, R.id.confirmnewpin, PIN);
		Map<String, String> request = next(activity);
		assertEquals("changeSecretWord", request.get("ADR_REQUEST"));
		// The old word is sent as typed, and the new one encoded like a PIN.
		assertEquals("apple", request.get("secretcode"));
		assertEquals(encoded(activity, "banana"), request.get("npin"));
		assertEquals(encoded(activity, PIN), request.get("auth"));
		assertEquals("Your secret word has been saved.", message());
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void changeSecretWordRefusesTheSameWord() {
		FormActivity activity = open(1029, 4, "CHANGESECRETWORD");
		type(activity, R.id.currentpin, "apple");
		// The same word typed twice is refused before anything is sent.
		type(activity, R.id.newpin, "apple");
		type(activity, R.id.confirmnewpin, PIN);
		activity.findViewById(R.id.btnNextScreen).performClick();
		idle();
		assertEquals("Error: Old Secret Word and New Secret Word Should not be the same..",
				ShadowToast.getTextOfLatestToast());
		assertTrue(server.requests().isEmpty());
	}

	private static String header(Activity activity) {
		return ((TextView) activity.findViewById(R.id.header_text)).getText().toString();
	}

	/** Fills reference and amount of a bima_fragment form (message, amount). */
	private static FormActivity filled(FormActivity activity, String reference, String amount) {
		// On these forms the message field holds the reference.
		type(activity, R.id.message, reference);
		type(activity, R.id.amount, amount);
		return activity;
	}

	/**
	 * Next sends intentpaybill; the PIN sends confirmpaybill with the intent's initid; the answer's
	 * OK is pressed. Checks both requests, the answer and the balance.
	 */
	private void pay(FormActivity activity, String biller, String reference, long amount) throws Exception {
		// Balance before the intent, so confirm can expect it lowered by exactly amount.
		long before = server.balance();
		Map<String, String> intent = next(activity);
		assertEquals("intentpaybill", intent.get("ADR_REQUEST"));
		assertEquals(biller, intent.get("biller"));
		assertEquals(reference, intent.get("reference"));
		assertEquals(String.valueOf(amount), intent.get("amount"));
		confirm(activity, biller, reference, amount, before);
	}

	private void confirm(FormActivity activity, String biller, String reference, long amount, long before)
			throws Exception {
		// Set from the intent's answer, which must end by quoting it.
		String initid = activity.getInitId();
		assertNotNull(initid);
		assertTrue(message(), message().endsWith(" accepted. Reference " + initid + "."));
		Map<String, String> confirm = sent(() -> answer(PIN));
		assertEquals("confirmpaybill", confirm.get("ADR_REQUEST"));
		assertEquals(biller, confirm.get("biller"));
		assertEquals(reference, confirm.get("reference"));
		assertEquals(initid, confirm.get("initid"));
		assertEquals(encoded(activity, PIN), confirm.get("auth"));
		assertEquals(before - amount, server.balance());
		// Locale.US fixes the grouping to commas: 15000 formats as "UGX 15,000 paid".
		assertTrue(message(), message().contains(String.format(Locale.US, "UGX %,d paid", amount)));
		// Callers then check whether the form finishes or stays.
		press(DialogInterface.BUTTON_POSITIVE);
	}

	/** Asserts the toast shown, and that nothing more reached the server. */
	private void refused(String toast, int requests) {
		// requests is the whole log size expected, counting what was sent before the refusal.
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		assertEquals(requests, server.requests().size());
	}

	@Test
	public void nwscValidatesThenPays() throws Exception {
		FormActivity activity = opened(customer(), 1005, 1, "NWSCPAYMENT");
		assertEquals("e-WATER PAYMENT", header(activity));
		((Spinner) activity.findViewById(R.id.nwsc_area_spinner)).setSelection(2);
		type(activity, R.id.customer_reference, "NW123");
		Map<String, String> lookup = next(activity);
		assertEquals("validatebillercustomer", lookup.get("ADR_REQUEST"));
		assertEquals("NWSC", lookup.get("biller"));
		assertEquals("NW123", lookup.get("reference"));
		// Area position 2, selected above, travels as area "3", on the intent as well.
		assertEquals("3", lookup.get("area"));
		// The amount is asked in a dialog after the lookup, and answering it sends the intent.
		Map<String, String> intent = sent(() -> answer("7000"));
		assertEquals("intentpaybill", intent.get("ADR_REQUEST"));
		assertEquals("3", intent.get("area"));
		assertEquals("7000", intent.get("amount"));
		// Passes 1,000,000 because nothing was charged before this payment.
		confirm(activity, "NWSC", "NW123", 7000, 1000000L);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void nwscBadAmountSendsNoIntent() throws Exception {
		FormActivity activity = opened(customer(), 1005, 1, "NWSCPAYMENT");
		type(activity, R.id.customer_reference, "NW123");
		next(activity);
		answer("12a");
		// Only the lookup was sent; the bad amount stops the intent.
		refused("Invalid Amount [12a]. Please correct and retry...", 1);
	}

	@Test
	public void postpaidBillIsPaid() throws Exception {
		FormActivity activity = opened(customer(), 1005, 6, "AIRTELPOSTPAID");
		assertEquals("AIRTEL POSTPAID", header(activity));
		pay(filled(activity, "0701234567", "15000"), "111111", "0701234567", 15000);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void postpaidReferenceNotAnAirtelNumberIsNotConfirmed() throws Exception {
		// 0771234567 is not an Airtel number. The intent still goes out, and the refusal comes at
		// the PIN.
		FormActivity activity = filled(opened(customer(), 1005, 6, "AIRTELPOSTPAID"), "0771234567", "15000");
		next(activity);
		answer(PIN);
		// The one request logged is the intent.
		refused("Transaction Reference cannot be blank..", 1);
	}

	@Test
	public void businessIsPaidFromEachEntry() throws Exception {
		// Each row gives the menu and item of an entry that starts the same PAY TO BUSINESS form;
		// the reference names the menu, e.g. INV-1006.
		int[][] entries = { { 1005, 7 }, { 1006, 0 }, { 1007, 1 } };
		for (int[] entry : entries) {
			FormActivity activity = opened(customer(), entry[0], entry[1], "OTHERBILLPAY");
			assertEquals("PAY TO BUSINESS", header(activity));
			type(activity, R.id.businessnumber, "123456");
			filled(activity, "INV-" + entry[0], "2500");
			pay(activity, "123456", "INV-" + entry[0], 2500);
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void businessNumberOfWrongLengthIsNotConfirmed() throws Exception {
		FormActivity activity = filled(opened(customer(), 1005, 7, "OTHERBILLPAY"), "INV-1", "2500");
		// Five digits: refused after the PIN, with only the intent sent.
		type(activity, R.id.businessnumber, "12345");
		next(activity);
		answer(PIN);
		refused("Business Number should be of length 6", 1);
	}

	@Test
	public void togetherWeCanIsPaid() throws Exception {
		FormActivity activity = opened(customer(), 1006, 3, "TOGETHERWECAN");
		assertEquals("TOGETHER WE CAN", header(activity));
		pay(filled(activity, "TWC1", "1000"), "111444", "TWC1", 1000);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void kabakaRunIsPaid() throws Exception {
		FormActivity activity = opened(customer(), 1006, 4, "KABAKARUN");
		assertEquals("KABAKA RUN", header(activity));
		pay(filled(activity, "RUNNER9", "20000"), "300300", "RUNNER9", 20000);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void ugandaCranesIsPaid() throws Exception {
		// Opened by form id, without a menu.
		FormActivity activity = form("UGANDACRANES", false);
		assertEquals("UGANDA CRANES", header(activity));
		pay(filled(activity, "FAN7", "3000"), "230170", "FAN7", 3000);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void bimaIsPaid() throws Exception {
		FormActivity activity = form("BIMA", false);
		assertEquals("BIMA", header(activity));
		pay(filled(activity, "POL42", "4000"), "450004", "POL42", 4000);
		assertTrue(activity.isFinishing());
	}

	/** Together We Can, Kabaka Run, Uganda Cranes and Bima each check the PIN before confirming. */
	@Test
	public void pinOfWrongLengthIsNotConfirmed() throws Exception {
		String[] forms = { "TOGETHERWECAN", "KABAKARUN", "UGANDACRANES", "BIMA" };
		for (String formId : forms) {
			// The log grows across passes, so each pass counts from its own start; the one extra
			// request is the intent Next sent.
			int requests = server.requests().size();
			next(filled(form(formId, false), "REF", "1000"));
			// A five-digit PIN is refused before the confirm.
			answer("12345");
			refused("Invalid Pin Entered. Please correct and retry...", requests + 1);
		}
	}

	@Test
	public void dstvGotvBouquetIsPaidAndTheFormStays() throws Exception {
		FormActivity activity = opened(customer(), 1020, 0, "DSTV");
		assertEquals("DSTV/GOTV PAYMENT", header(activity));
		((Spinner) activity.findViewById(R.id.dstv_type_spinner)).setSelection(1, false);
		// Idles so the bouquet spinner follows type position 1 before the fields are typed.
		idle();
		type(activity, R.id.reference, "7012345678");
		type(activity, R.id.amount, "43000");
		long before = server.balance();
		Map<String, String> intent = next(activity);
		assertEquals("intentpaybill", intent.get("ADR_REQUEST"));
		// The bouquet spinner then shows GOtv Max, which is sent as bouquet 12.
		assertEquals("GOtv Max", ((Spinner) activity.findViewById(R.id.dstv_bouquet_spinner)).getSelectedItem());
		assertEquals("12", intent.get("bouquet"));
		assertEquals("43000", intent.get("amount"));
		confirm(activity, "DSTV", "7012345678", 43000, before);
		assertFalse(dialog().isShowing());
		// Unlike the other bill forms here, DSTV stays open once the answer is closed.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void dstvBlankCardNumberSendsNothing() {
		FormActivity activity = opened(customer(), 1020, 0, "DSTV");
		type(activity, R.id.amount, "43000");
		activity.findViewById(R.id.btnNextScreen).performClick();
		idle();
		// A blank card number sends no request.
		refused("Reference Validation Failed.", 0);
	}

	@Test
	public void agentFormsShowTheSendMoneyForm() {
		storeUser("AGENT");
		mainActivity main = Robolectric.buildActivity(mainActivity.class).setup().get();
		// Each entry gives menu, item and form id; all 13 agent entries are expected to show the
		// send money layout.
		Object[][] entries = { { 2001, 0, "CASHIN" }, { 2001, 1, "CASHOUT" }, { 2001, 2, "VIRALPICK" },
				{ 2001, 3, "AGENTAIRTIME" }, { 2002, 0, "AGENTUMEME" }, { 2002, 1, "AGENTNWSC" },
				{ 2002, 3, "AGENTMKOPA" }, { 2002, 4, "AGENTUEDCL" }, { 2002, 5, "AGENTKCCA" },
				{ 2002, 6, "AGENTOTHERBILL" }, { 2004, 1, "PULLCASH" }, { 2005, 1, "AGENTSTARTIMES" },
				{ 2006, 0, "AGENTDSTV" } };
		for (Object[] entry : entries) {
			FormActivity activity = opened(main, (Integer) entry[0], (Integer) entry[1], (String) entry[2]);
			assertEquals(entry[2].toString(), "SEND MONEY", header(activity));
			// The footer shows the stored agent user's name and type.
			assertEquals("Alice - AGENT", ((TextView) activity.findViewById(R.id.footer_text)).getText().toString());
		}
	}
}
