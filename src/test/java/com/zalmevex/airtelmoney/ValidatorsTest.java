package com.zalmevex.airtelmoney;

import static org.junit.Assert.assertEquals;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.junit.Test;

/** R1: the validators every flow rests on, with the normalised value each returns. */
public class ValidatorsTest {

	private static void accepts(ValidationResult result, String value) {
		assertEquals(result.getMessage(), 0, result.getCode().intValue());
		assertEquals(value, result.getMessage());
	}

	private static void refuses(ValidationResult result, String message) {
		assertEquals(-1, result.getCode().intValue());
		assertEquals(message, result.getMessage());
	}

	@Test
	public void numbers() {
		accepts(TransactionMenu.validateMsisdn("772 123 456"), "256772123456");
		accepts(TransactionMenu.validateMsisdn("0782123456"), "256782123456");
		accepts(TransactionMenu.validateMsisdn("256752123456"), "256752123456");
		refuses(TransactionMenu.validateMsisdn("0762 123456"), "Mobile Number [0762123456] is invalid");
		refuses(TransactionMenu.validateMsisdn("07721234567"), "Mobile Number [07721234567] is invalid");
		accepts(TransactionMenu.validateAirtelNumber("0701234567"), "256701234567");
		accepts(TransactionMenu.validateAirtelNumber("751234567"), "256751234567");
		refuses(TransactionMenu.validateAirtelNumber("0771234567"),
				"Mobile Number [0771234567] is not valid Airtel Mobile Number");
	}

	@Test
	public void amountsPinsAndTransactionIds() {
		accepts(TransactionMenu.validateAmount("1 000"), "1000");
		refuses(TransactionMenu.validateAmount("12.5"), "Invalid Amount [12.5]. Please correct and retry...");
		refuses(TransactionMenu.validateAmount(""), "Invalid Amount []. Please correct and retry...");
		accepts(TransactionMenu.validatePin("1234"), "1234");
		accepts(TransactionMenu.validatePin("123456"), "123456");
		refuses(TransactionMenu.validatePin("12345"), "Invalid Pin Entered. Please correct and retry...");
		refuses(TransactionMenu.validatePin("12 34"), "Invalid Pin Entered. Please correct and retry...");
		refuses(TransactionMenu.validatePin(null), "Invalid Pin Entered. Please correct and retry...");
		accepts(TransactionMenu.validateTransactionId("12 34"), "1234");
		refuses(TransactionMenu.validateTransactionId("12a"), "Invalid Transaction Id [12a]. Please correct and retry...");
	}

	@Test
	public void datesAndEmails() {
		accepts(TransactionMenu.validateDate("30 01 2020"), "30012020");
		accepts(TransactionMenu.validateDate("29022021"), "29022021");
		refuses(TransactionMenu.validateDate("31042020"), "Invalid Date Format [31042020]. Please correct DDMMYYYY and retry...");
		refuses(TransactionMenu.validateDate("30022020"), "Invalid Date Format [30022020]. Please correct DDMMYYYY and retry...");
		refuses(TransactionMenu.validateDate("01133020"), "Invalid Date Format [01133020]. Please correct DDMMYYYY and retry...");
		accepts(TransactionMenu.validateEmail("jane.doe@mail.example.com"), "jane.doe@mail.example.com");
		accepts(TransactionMenu.validateEmail("jane@[10.0.0.1]"), "jane@[10.0.0.1]");
		refuses(TransactionMenu.validateEmail("jane@example"), "Invalid Email Address [jane@example]. Please correct and retry...");
	}

	@Test
	public void referencesFailOnTheFirstEmptyOne() {
		accepts(TransactionMenu.validateReferences("a", " "), "Validation Successful.");
		accepts(TransactionMenu.validateReferences(), "Validation Successful.");
		refuses(TransactionMenu.validateReferences("a", "", "b"), "Reference Validation Failed.");
		refuses(TransactionMenu.validateReferences("a", null), "Reference Validation Failed.");
	}
}
