/*
 * Final Standard Chartered step. It validates the PIN and fills the transfer's shared request list
 * with a wallettobank request holding the account, the amount and the encoded PIN. It then calls
 * the manager's sendRequest with a success text and a StandardCharteredDismissClick. The bank
 * entry uses a short code, not the display name shown in the prompts.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

// Called after entry of PIN to send money to the bank
final class StandardCharteredPinClick implements DialogInterface.OnClickListener {
	private StandardCharteredTransfer owner;
	private String account;
	private String amount;

	StandardCharteredPinClick(StandardCharteredTransfer owner,
			String account, String amount) {
		this.owner = owner;
		this.account = account;
		this.amount = amount;
	}

	// PIN click event
	public final void onClick(DialogInterface dialog, int which) {
		// The list is cleared before validation, so a rejected PIN leaves it empty and no earlier
		// fields remain.
		owner.requestParams.clear();
		String pin = owner.manager.getDialogBuilder().getInput().getText().toString();
		ValidationResult result = TransactionMenu.validatePin(pin);
		if (result.getCode() == 0) {
			owner.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "wallettobank"));
			// fixed values for Standard Chartered
			owner.requestParams.add(new BasicNameValuePair("bank", "STANCHART"));
			// The account number travels under the reference key.
			owner.requestParams.add(new BasicNameValuePair("reference", account));
			owner.requestParams.add(new BasicNameValuePair("amount", amount));
			// The request carries the PIN only in its encoded form.
			owner.requestParams.add(new BasicNameValuePair("auth", owner.manager.pinEncoder.encode(pin)));
			
			DialogInterface.OnClickListener onDismissClick = new StandardCharteredDismissClick(owner);
			owner.manager.sendRequest(owner.manager.getDialogBuilder(), owner.requestParams, onDismissClick, "Success", "Thank you for choosing Airtel Money...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
		} else {
			Toast.makeText(owner.manager.getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
