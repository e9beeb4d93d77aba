package com.zalmevex.airtelmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J30 NWSC, J33 postpaid, J34 pay to business, J35 Together We Can, J36 Kabaka Run, J42 DSTV,
 * J49 Uganda Cranes, J50 Bima, J51 agent forms. */
public class FormFlows2Test extends AppTest {

	private static String header(Activity activity) {
		return ((TextView) activity.findViewById(R.id.header_text)).getText().toString();
	}

	/** Fills reference and amount of a bima_fragment form (message, amount). */
	private static FormActivity filled(FormActivity activity, String reference, String amount) {
		type(activity, R.id.message, reference);
		type(activity, R.id.amount, amount);
		return activity;
	}

	/**
	 * Next sends intentpaybill; the PIN sends confirmpaybill with the intent's initid; the answer's
	 * OK is pressed. Checks both requests, the answer and the balance.
	 */
	private void pay(FormActivity activity, String biller, String reference, long amount) throws Exception {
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
		assertTrue(message(), message().contains(String.format(Locale.US, "UGX %,d paid", amount)));
		press(DialogInterface.BUTTON_POSITIVE);
	}

	/** Asserts the toast shown, and that nothing more reached the server. */
	private void refused(String toast, int requests) {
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
		assertEquals("3", lookup.get("area"));
		Map<String, String> intent = sent(() -> answer("7000"));
		assertEquals("intentpaybill", intent.get("ADR_REQUEST"));
		assertEquals("3", intent.get("area"));
		assertEquals("7000", intent.get("amount"));
		confirm(activity, "NWSC", "NW123", 7000, 1000000L);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void nwscBadAmountSendsNoIntent() throws Exception {
		FormActivity activity = opened(customer(), 1005, 1, "NWSCPAYMENT");
		type(activity, R.id.customer_reference, "NW123");
		next(activity);
		answer("12a");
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
		FormActivity activity = filled(opened(customer(), 1005, 6, "AIRTELPOSTPAID"), "0771234567", "15000");
		next(activity);
		answer(PIN);
		refused("Transaction Reference cannot be blank..", 1);
	}

	@Test
	public void businessIsPaidFromEachEntry() throws Exception {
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
			int requests = server.requests().size();
			next(filled(form(formId, false), "REF", "1000"));
			answer("12345");
			refused("Invalid Pin Entered. Please correct and retry...", requests + 1);
		}
	}

	@Test
	public void dstvGotvBouquetIsPaidAndTheFormStays() throws Exception {
		FormActivity activity = opened(customer(), 1020, 0, "DSTV");
		assertEquals("DSTV/GOTV PAYMENT", header(activity));
		((Spinner) activity.findViewById(R.id.dstv_type_spinner)).setSelection(1, false);
		idle();
		type(activity, R.id.reference, "7012345678");
		type(activity, R.id.amount, "43000");
		long before = server.balance();
		Map<String, String> intent = next(activity);
		assertEquals("intentpaybill", intent.get("ADR_REQUEST"));
		assertEquals("GOtv Max", ((Spinner) activity.findViewById(R.id.dstv_bouquet_spinner)).getSelectedItem());
		assertEquals("12", intent.get("bouquet"));
		assertEquals("43000", intent.get("amount"));
		confirm(activity, "DSTV", "7012345678", 43000, before);
		assertFalse(dialog().isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void dstvBlankCardNumberSendsNothing() {
		FormActivity activity = opened(customer(), 1020, 0, "DSTV");
		type(activity, R.id.amount, "43000");
		activity.findViewById(R.id.btnNextScreen).performClick();
		idle();
		refused("Reference Validation Failed.", 0);
	}

	@Test
	public void agentFormsShowTheSendMoneyForm() {
		storeUser("AGENT");
		mainActivity main = Robolectric.buildActivity(mainActivity.class).setup().get();
		Object[][] entries = { { 2001, 0, "CASHIN" }, { 2001, 1, "CASHOUT" }, { 2001, 2, "VIRALPICK" },
				{ 2001, 3, "AGENTAIRTIME" }, { 2002, 0, "AGENTUMEME" }, { 2002, 1, "AGENTNWSC" },
				{ 2002, 3, "AGENTMKOPA" }, { 2002, 4, "AGENTUEDCL" }, { 2002, 5, "AGENTKCCA" },
				{ 2002, 6, "AGENTOTHERBILL" }, { 2004, 1, "PULLCASH" }, { 2005, 1, "AGENTSTARTIMES" },
				{ 2006, 0, "AGENTDSTV" } };
		for (Object[] entry : entries) {
			FormActivity activity = opened(main, (Integer) entry[0], (Integer) entry[1], (String) entry[2]);
			assertEquals(entry[2].toString(), "SEND MONEY", header(activity));
			assertEquals("Alice - AGENT", ((TextView) activity.findViewById(R.id.footer_text)).getText().toString());
		}
	}
}
