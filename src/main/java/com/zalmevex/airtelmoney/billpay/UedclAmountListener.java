/*
 * Amount step of the UEDCL payment flow. It clears the parent's request list and validates the
 * typed amount. If the amount passes, it refills the list with an intentpaybill request for UEDCL
 * carrying the meter number and the validated amount, then sends it with a UedclConfirmListener
 * and the PIN prompt texts. A failed amount shows a toast and leaves the list empty.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class UedclAmountListener implements
		android.content.DialogInterface.OnClickListener {
	private UedclFlow parent;
	/**
	 * reference is the meter number accepted by UedclNumberListener.
	 */
	private String reference;

	UedclAmountListener(UedclFlow parent, String meterNumber) {
		this.parent = parent;
		this.reference = meterNumber;
	}

	public final void onClick(DialogInterface dialog, int id) {
		parent.requestParams.clear();
		String amount = parent.manager.getDialogBuilder().getInput().getText()
				.toString();
		ValidationResult amt = TransactionMenu.validateAmount(amount);
		if (amt.getCode().intValue() == 0) {

			parent.requestParams.add(new BasicNameValuePair("ADR_REQUEST",
					"intentpaybill"));
			parent.requestParams.add(new BasicNameValuePair("biller", "UEDCL"));
			parent.requestParams.add(new BasicNameValuePair("reference",
					reference));
			// The validation message is sent as the amount, not the raw input.
			parent.requestParams
					.add(new BasicNameValuePair("amount", amt.getMessage()));
			UedclConfirmListener uedclConfirmListener = new UedclConfirmListener(
					parent, reference);
			parent.manager.sendRequest(parent.manager.getDialogBuilder(), parent.requestParams,
					uedclConfirmListener, "Enter your Airtel Money PIN", "Enter your Airtel Money PIN", "Continue", true, true,
					InputType.TYPE_CLASS_NUMBER, true);

		} else {
			Toast.makeText(parent.manager.getApplicationContext(), amt.getMessage(),
					Toast.LENGTH_LONG).show();
		}
	}

}
