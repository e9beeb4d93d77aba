/*
 * Runs a Bank of Africa payment as a chain of dialogs on the builder shared through
 * InterfaceManager. The constructor prepares an account-number prompt, showDialog displays it, and
 * the static handlers take the account number, then the amount, then the PIN. Each handler reads
 * the builder's input text and checks it with a TransactionMenu validator. A result code of 0
 * moves to the next step, and any other code shows the validator's message as a long toast. The
 * amount step sends a lookup request and the PIN step sends a confirmation request, both built in
 * requestParams.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.InterfaceManager;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public final class BankOfAfrica {
	/**
	 * Package-private so that the static handlers, which receive the instance as owner, can reach
	 * the dialog builder, context, PIN encoder and request sender.
	 */
	final InterfaceManager interfaceManager;
	/**
	 * Raw list of BasicNameValuePair entries for the next request; the amount step replaces it
	 * with a new list and the PIN step clears and refills it.
	 */
	List requestParams;

	public BankOfAfrica(InterfaceManager interfaceManager) {
		this.interfaceManager = interfaceManager;
		this.requestParams = new ArrayList();
		DialogInterface.OnClickListener dialogListenerAcc = new AccountEntryListener(this);
		
		// The dialog is only built here, not shown, so a caller must call showDialog afterwards.
		interfaceManager.getDialogBuilder().build(
				"Enter Bank of Africa Account",
				"Welcome to Bank of Africa Transactions",
				"Please Enter Bank of Africa Account Number", R.layout.dialog,
				true, dialogListenerAcc, InputType.TYPE_CLASS_NUMBER,
				false);
		interfaceManager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
	}

	public final void showDialog() {

		interfaceManager.getDialogBuilder().getDialog().show();
	}
    
    static void handleAccountEntry(BankOfAfrica owner) {
        // Only code 0 from validateReferences counts as an accepted account number.
        String accountNo = owner.interfaceManager.getDialogBuilder().getInput().getText().toString();
		ValidationResult validate = TransactionMenu.validateReferences(
				accountNo);
		if(validate.getCode() == 0 ){
			// The account number travels forward inside the listener rather than in a field, so
			// each amount dialog is tied to the account entered just before it.
			DialogInterface.OnClickListener dialogListenerPayment = new AmountEntryListener(owner,
					accountNo);
			owner.interfaceManager
			.getDialogBuilder().build(
					"Bank of Africa",
					"Enter payment Amount",
					"Enter the Amount you want to pay",
					R.layout.dialog, true, dialogListenerPayment,
					InputType.TYPE_CLASS_NUMBER, false);
			
			owner.interfaceManager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
			owner.interfaceManager.getDialogBuilder().getDialog().show();
			
		}else{
			Toast.makeText(owner.interfaceManager.getApplicationContext(),
					validate.getMessage(), Toast.LENGTH_LONG).show();

		}
    }
    
    /**
     * Amount step: sets up a confirmation dialog, then immediately sends the lookup request. The
     * validator's message is sent as the amount, not the raw text.
     */
    static void handleAmountEntry(BankOfAfrica owner, String accountNumber) {
        String amount = owner.interfaceManager.getDialogBuilder().getInput().getText().toString();
		ValidationResult validate = TransactionMenu.validateAmount(amount);
		if(validate.getCode() == 0 ){
    		// This listener is passed to both build and sendRequest, so it handles the reply
    		// to the lookup.
    		DialogInterface.OnClickListener paymentListener = new PaymentConfirmListener(owner, accountNumber);
			owner.interfaceManager
			.getDialogBuilder().build(
					"Send Money",
					"Send Money Lookup Details",
					"Do you want to continue??", R.layout.dialog, true,
					paymentListener, InputType.TYPE_CLASS_NUMBER, true);
			
			// A new list replaces the old one instead of clearing it, so a list object handed to
			// an earlier sendRequest is left unchanged.
			owner.requestParams = new ArrayList();
			owner.requestParams.add(new BasicNameValuePair("ADR_REQUEST",
					"intentmobilebanking"));
			// Fixed biller and bank values and a constant reference of 1. For account 0123 the
			// recipient pair is recipient=0123, and amount holds the validator's message, not the
			// typed text.
			owner.requestParams.add(new BasicNameValuePair("biller", "200001"));
			owner.requestParams.add(new BasicNameValuePair("bank", "BOA"));
			owner.requestParams.add(new BasicNameValuePair("recipient",
					accountNumber));
			owner.requestParams.add(new BasicNameValuePair("amount", validate.getMessage()));
			owner.requestParams.add(new BasicNameValuePair("reference", "1"));
			
			

			
			// All six pairs are added before this call because the list itself is passed. Unlike
			// the final call below, it uses a numeric input type together with the PIN prompt
			// texts.
			owner.interfaceManager
					.sendRequest(owner.interfaceManager.getDialogBuilder(), owner.requestParams,
							paymentListener, "Enter your Airtel Money PIN",
							"Enter your Airtel Money PIN", "Continue", true, true,
							InputType.TYPE_CLASS_NUMBER, true);
			
		}else{
			Toast.makeText(owner.interfaceManager.getApplicationContext(),
					validate.getMessage(), Toast.LENGTH_LONG).show();

		}
    }
    
    static void handlePaymentConfirm(BankOfAfrica owner, String biller, String recipient) {
        
        // Cleared before the PIN is validated, so a rejected PIN leaves requestParams empty rather
        // than holding the lookup pairs.
        owner.requestParams.clear();
        String pin = owner.interfaceManager.getDialogBuilder().getInput().getText().toString();
        ValidationResult validate = TransactionMenu.validatePin(pin);
		if(validate.getCode() == 0 ){
			// The confirmation carries the biller and recipient handed in, the same constant
			// reference, the manager's initid and the encoded PIN, but no amount or bank pair.
			owner.requestParams.add(new BasicNameValuePair("ADR_REQUEST",
					"confirmmobilebanking"));
			owner.requestParams.add(new BasicNameValuePair("biller", biller));
			owner.requestParams.add(new BasicNameValuePair("recipient",
					recipient));
			owner.requestParams.add(new BasicNameValuePair("reference", "1"));
			
			owner.requestParams
					.add(new BasicNameValuePair("initid", owner.interfaceManager.getInitId()));

			owner.requestParams.add(new BasicNameValuePair("auth",
					owner.interfaceManager.pinEncoder.encode(pin)));
			

			DialogInterface.OnClickListener  dismissListener= new DismissListener(owner);

			owner.interfaceManager
					.sendRequest(owner.interfaceManager.getDialogBuilder(), owner.requestParams,
							dismissListener, "Success",
							"Thank you for choosing Airtel Money...",
							"OK", false, false,
							InputType.TYPE_CLASS_TEXT, false);
		}else{
			Toast.makeText(owner.interfaceManager.getApplicationContext(),
					validate.getMessage(), Toast.LENGTH_LONG).show();

		}
        	
    }
}
