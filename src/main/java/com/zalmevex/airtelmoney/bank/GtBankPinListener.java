/*
 * Final GTBANK step. It reads the PIN and validates it with validatePin. For code 0 it fills the
 * owner's request list with a wallettobank request for bank GTBANK and sends it with a
 * GtBankDismissListener; other codes show the validator's message.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class GtBankPinListener implements DialogInterface.OnClickListener {
	private GtBank owner;
	private String amount;
	private String accountNumber;

	GtBankPinListener(GtBank owner, String accountNumber, String amount) {
		 
		this.owner = owner;
		this.accountNumber = accountNumber;
		this.amount= amount;
	}
	@Override
	public final void onClick(DialogInterface dialog, int whichButton){
		// Cleared before validation so that a click after a failed PIN never appends to stale
		// pairs; a failure leaves the list empty.
		owner.requestParams.clear();
		String pin = owner.interfaceManager.getDialogBuilder().getInput()
				.getText().toString();
		ValidationResult validate = TransactionMenu.validatePin(pin);
		if(validate.getCode() == 0 ){
			owner.requestParams.add(new BasicNameValuePair("ADR_REQUEST",
					"wallettobank"));
			owner.requestParams.add(new BasicNameValuePair("bank",
					"GTBANK"));
			owner.requestParams.add(new BasicNameValuePair("reference",
					accountNumber));
			owner.requestParams.add(new BasicNameValuePair("amount",
					amount));
			// Only the encoded PIN is sent, under auth. The account number is already in the list
			// as reference, and the amount is the validated value from the previous step.
			owner.requestParams.add(new BasicNameValuePair("auth",
					owner.interfaceManager.pinEncoder.encode(pin)));
			

			
			DialogInterface.OnClickListener  dismissListener= new GtBankDismissListener(owner);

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
