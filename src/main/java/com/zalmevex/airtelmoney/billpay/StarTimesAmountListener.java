/*
 * Amount step of the StarTimes payment flow. It clears the parent's request list and validates the
 * typed amount. If the amount is valid, it refills the list with an intentpaybill request for
 * STARTIMES carrying the card number and the validated amount, then passes it to sendRequest with
 * a StarTimesConfirmListener and the PIN prompt texts.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class StarTimesAmountListener implements android.content.DialogInterface.OnClickListener {
	private StarTimesFlow parent;
	/**
	 * reference is the card number accepted by StarTimesCardListener.
	 */
	private String reference;

	StarTimesAmountListener(StarTimesFlow parent,
			String cardnumber) {
		this.parent = parent;
		this.reference=cardnumber;
	}

	public final void onClick(DialogInterface dialog, int id) {
		parent.requestParams.clear();
		String amount = parent.manager.getDialogBuilder().getInput().getText().toString();
		ValidationResult amt = TransactionMenu
				.validateAmount(amount);
		// On a failed check the list stays empty, because it was cleared first.
		if (amt.getCode().intValue() == 0) {
			
			parent.requestParams.add(new BasicNameValuePair("ADR_REQUEST",
					"intentpaybill"));
			parent.requestParams.add(new BasicNameValuePair("biller",
					"STARTIMES"));
			parent.requestParams.add(new BasicNameValuePair("reference",
					reference));
			parent.requestParams.add(new BasicNameValuePair("amount",amt.getMessage()));
			StarTimesConfirmListener startimesconfirmListener = new StarTimesConfirmListener(
					parent, reference);
					parent.manager.sendRequest(parent.manager.getDialogBuilder(), parent.requestParams, startimesconfirmListener, "Enter your Airtel Money PIN", "Enter your Airtel Money PIN", "Continue", true, true, InputType.TYPE_CLASS_NUMBER, true);
			
		} else {
			Toast.makeText(parent.manager.getApplicationContext(),
					amt.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
