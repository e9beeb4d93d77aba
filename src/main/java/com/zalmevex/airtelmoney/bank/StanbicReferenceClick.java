/*
 * Third Stanbic step. It validates the payment reference with the same validator used for account
 * numbers. It then builds the lookup dialog and sends an intentmobilebanking request holding the
 * biller, bank, recipient account, amount and reference. StanbicLookupClick is handed to
 * sendRequest, so that handler deals with the PIN entered after the lookup.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

// Called after entry of payment reference
final class StanbicReferenceClick  implements DialogInterface.OnClickListener {
	private StanbicTransfer owner;
	private String recipient, amount;
	StanbicReferenceClick(StanbicTransfer owner, String recipient, String amount) {
		this.owner = owner;
		this.recipient = recipient;
		this.amount = amount;
	}
	public final void onClick(DialogInterface dialog, int which) {
		String reference = owner.manager.getDialogBuilder().getInput().getText().toString();
		ValidationResult result = TransactionMenu.validateReferences(reference);
		if (result.getCode() == 0) {
			// The same handler instance is passed to both the build call and sendRequest.
			DialogInterface.OnClickListener onLookupClick = new StanbicLookupClick(owner, recipient, reference);
			owner.manager.getDialogBuilder().build("Send Money", "Send Money Lookup Details",
					"Do you want to continue??", R.layout.dialog, true, onLookupClick, InputType.TYPE_CLASS_NUMBER, true);
			// The shared list is replaced here with a new one rather than cleared.
			// StanbicLookupClick later clears it again before adding the confirm fields.
			owner.requestParams = new ArrayList();
			owner.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "intentmobilebanking"));
			owner.requestParams.add(new BasicNameValuePair("biller", "270001"));
			owner.requestParams.add(new BasicNameValuePair("bank", "STANBIC"));
			owner.requestParams.add(new BasicNameValuePair("recipient", recipient));
			owner.requestParams.add(new BasicNameValuePair("amount", amount));
			owner.requestParams.add(new BasicNameValuePair("reference", reference));

			// Unlike the PIN steps, this call passes PIN prompt titles and a Continue button, so
			// the reply to the intent request leads into PIN entry.
			owner.manager.sendRequest(owner.manager.getDialogBuilder(), owner.requestParams, onLookupClick, 
					"Enter your Airtel Money PIN", "Enter your Airtel Money PIN",
					"Continue", true, true, InputType.TYPE_CLASS_NUMBER, true);
		} else {
			Toast.makeText(owner.manager.getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
