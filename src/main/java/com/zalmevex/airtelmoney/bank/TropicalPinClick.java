/*
 * Final Tropical Bank step. It validates the PIN and refills the transfer's shared request list
 * with a wallettobank request for the TROPICAL bank, holding the account, the amount and the
 * encoded PIN. It then hands the list to the manager's sendRequest, with a success text and a
 * TropicalDismissClick.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

// Called after entry of PIN to send money to the bank
final class TropicalPinClick implements DialogInterface.OnClickListener {
	private TropicalTransfer owner;
	private String account;
	private String amount;

	TropicalPinClick(TropicalTransfer owner,
			String account, String amount) {
		this.owner = owner;
		this.account = account;
		this.amount = amount;
	}

	// PIN click event
	public final void onClick(DialogInterface dialog, int which) {
		// The list is emptied before the PIN is checked, so after a rejected PIN it holds nothing
		// from an earlier attempt.
		owner.requestParams.clear();
		String pin = owner.manager.getDialogBuilder().getInput().getText().toString();
		ValidationResult result = TransactionMenu.validatePin(pin);
		if (result.getCode() == 0) {
			owner.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "wallettobank"));
			// fixed values for Tropical
			owner.requestParams.add(new BasicNameValuePair("bank", "TROPICAL"));
			// The account number is sent under the reference key.
			owner.requestParams.add(new BasicNameValuePair("reference", account));
			owner.requestParams.add(new BasicNameValuePair("amount", amount));
			// Only the encoded PIN is placed in the request.
			owner.requestParams.add(new BasicNameValuePair("auth", owner.manager.pinEncoder.encode(pin)));
			
			DialogInterface.OnClickListener onDismissClick = new TropicalDismissClick(owner);
			owner.manager.sendRequest(owner.manager.getDialogBuilder(), owner.requestParams, onDismissClick, "Success", "Thank you for choosing Airtel Money...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
		} else {
			Toast.makeText(owner.manager.getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
