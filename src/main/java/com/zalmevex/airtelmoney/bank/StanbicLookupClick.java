/*
 * Last Stanbic step, run from the PIN prompt that follows the lookup. It validates the PIN, then
 * reuses the transfer's shared request list for a confirmmobilebanking request. The request
 * carries the recipient, the reference, the manager's init id and the encoded PIN, and it is sent
 * with a StanbicDismissClick for the success message. Unlike the intent request, this one holds no
 * amount or bank entry.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

// Called after confirmation of Stanbic payment
final class StanbicLookupClick implements DialogInterface.OnClickListener {
	private StanbicTransfer owner;
	private String recipient, reference; 
	StanbicLookupClick(StanbicTransfer owner, String recipient, String reference) {
		this.owner = owner;
		this.recipient = recipient;
		this.reference = reference;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {		
		// The list still holds the intent request from StanbicReferenceClick, so it is cleared
		// first. A rejected PIN leaves it empty.
		owner.requestParams.clear();

		String pin = owner.manager.getDialogBuilder().getInput().getText().toString();
		ValidationResult result = TransactionMenu.validatePin(pin);
		if (result.getCode() == 0) {
			owner.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "confirmmobilebanking"));
	        // This is the same fixed biller value as in the intent request.
	        owner.requestParams.add(new BasicNameValuePair("biller", "270001"));
			owner.requestParams.add(new BasicNameValuePair("recipient", recipient));
			owner.requestParams.add(new BasicNameValuePair("reference", reference));

			// The init id is read from the manager at the moment of confirmation, not carried by
			// this handler.
			owner.requestParams.add(new BasicNameValuePair("initid", owner.manager.getInitId()));
			owner.requestParams.add(new BasicNameValuePair("auth", owner.manager.pinEncoder.encode(pin)));

			DialogInterface.OnClickListener onDismissClick = new StanbicDismissClick(owner);
			owner.manager.sendRequest(owner.manager.getDialogBuilder(), owner.requestParams, onDismissClick, 
					"Success",
					"Thank you for choosing Airtel Money...",
					"OK", false, false, InputType.TYPE_CLASS_TEXT, false);
		} else {
			Toast.makeText(owner.manager.getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
