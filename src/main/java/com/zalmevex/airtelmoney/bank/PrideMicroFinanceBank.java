/*
 * Runs a Pride Micro Finance transfer as three dialog steps on the builder shared through
 * InterfaceManager, with the step logic in static handlers that thin listeners call. The
 * constructor builds the account dialog and showDialog displays it. handleAccountEntry validates
 * the account and opens the amount dialog, handleAmountEntry validates the amount and opens the
 * PIN dialog, and handlePaymentConfirm validates the PIN and sends a wallettobank request. The
 * account number and amount travel between steps in the listeners, and each failed check only
 * shows the validator's message as a toast.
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

public final class PrideMicroFinanceBank {
	/**
	 * Package-private so the static handlers reach the builder, context, PIN encoder and request
	 * sender through owner.
	 */
	final InterfaceManager interfaceManager;
	
	/**
	 * Raw list of BasicNameValuePair entries, cleared and refilled by handlePaymentConfirm on each
	 * PIN click.
	 */
	List requestParams;
	public PrideMicroFinanceBank(InterfaceManager interfaceManager){
		this.interfaceManager = interfaceManager;
		requestParams = new ArrayList();
		// The constructor only builds the dialog, so callers need showDialog to display it.
		DialogInterface.OnClickListener dialogListenerAcc = new PrideMicroFinanceAccountListener(this);
		interfaceManager
		.getDialogBuilder().build("Enter Pride Micro Finance Account",
				"Welcome to Pride Micro Finance Transactions",
				"Please Enter Pride Micro Finance Account Number",
				R.layout.dialog, true, dialogListenerAcc,
				InputType.TYPE_CLASS_NUMBER, false);
		// Set after build so the icon lands on the freshly built dialog.
		interfaceManager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
	}
	public final void showDialog(){
		interfaceManager.getDialogBuilder().getDialog().show();
		
	}
    
    static void handleAccountEntry(PrideMicroFinanceBank owner) {
        // Read first, because build below reuses the same input field.
        String accountNo = owner.interfaceManager.getDialogBuilder()
                .getInput().getText().toString();
        // Code 0 means the account number is accepted; any other code shows the message and builds
        // nothing.
        ValidationResult validate = TransactionMenu.validateReferences(
                accountNo);
        if(validate.getCode() == 0 ){
            // The account number is captured in the amount listener, which hands it back to
            // handleAmountEntry.
            DialogInterface.OnClickListener dialogListenerPayment = new PrideMicroFinanceAmountListener(owner,
                    accountNo);
            owner.interfaceManager
            .getDialogBuilder().build(
                    "Pride Micro Finance",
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
    
    static void handleAmountEntry(PrideMicroFinanceBank owner, String accountNumber) {
        String amount = owner.interfaceManager.getDialogBuilder().getInput().getText().toString();
        ValidationResult validate = TransactionMenu.validateAmount(amount);
        if(validate.getCode() == 0 ){
            // The validated message becomes the amount that is shown and later sent. For example,
            // amount 15000 for account 4455 shows "You are Moving UGX 15000 to Pride Micro Finance
            // Account Number 4455."
            String amountPay = validate.getMessage();
            // The listener takes the account first and then the amount, while handlePaymentConfirm
            // takes the amount first; PrideMicroFinancePinListener swaps them when forwarding.
            DialogInterface.OnClickListener dialogListenerPayment = new PrideMicroFinancePinListener(owner,accountNumber, amountPay);
            owner.interfaceManager
            .getDialogBuilder().build(
                    "Enter PIN to Confirm",
                    "You are Moving UGX "
                            + amountPay
                            + " to Pride Micro Finance Account Number "
                            + accountNumber + ".",
                    "Please enter your Airtel Money PIN",
                    R.layout.dialog, true, dialogListenerPayment,
                    InputType.TYPE_CLASS_NUMBER, true);
            
            owner.interfaceManager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
            owner.interfaceManager.getDialogBuilder().getDialog().show();
            
        }else{
            Toast.makeText(owner.interfaceManager.getApplicationContext(),
                    validate.getMessage(), Toast.LENGTH_LONG).show();

        }
    }
    
    static void handlePaymentConfirm(PrideMicroFinanceBank owner, String amount, String accountNumber) {
        // Cleared before validation, so a rejected PIN leaves the list empty.
        owner.requestParams.clear();
        String pin = owner.interfaceManager.getDialogBuilder().getInput()
                .getText().toString();
        ValidationResult validate = TransactionMenu.validatePin(pin);
        if(validate.getCode() == 0 ){
            // With account 4455 and amount 15000 the request is wallettobank for bank PRIDE, with
            // reference=4455, amount=15000 and auth set to the encoded PIN.
            owner.requestParams.add(new BasicNameValuePair("ADR_REQUEST",
                    "wallettobank"));
            owner.requestParams.add(new BasicNameValuePair("bank",
                    "PRIDE"));
            owner.requestParams.add(new BasicNameValuePair("reference",
                    accountNumber));
            owner.requestParams.add(new BasicNameValuePair("amount",
                    amount));
            owner.requestParams.add(new BasicNameValuePair("auth",
                    owner.interfaceManager.pinEncoder.encode(pin)));
            

            
            // The success dialog gets a PrideMicroFinanceDismissListener; no further handler
            // follows in this flow.
            DialogInterface.OnClickListener  dismissListener= new PrideMicroFinanceDismissListener(owner);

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
