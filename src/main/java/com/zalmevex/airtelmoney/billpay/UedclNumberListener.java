/*
 * First step of the UEDCL flow. It validates the meter number from the shared input and, if valid,
 * sends a validatebillercustomer request for UEDCL with that number as reference. It gives
 * sendRequest a UedclAmountListener and the amount prompt texts. An invalid number shows a toast.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class UedclNumberListener implements
		android.content.DialogInterface.OnClickListener {

	UedclNumberListener(UedclFlow parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int id) {
		// Cleared before validation, so a rejected number leaves the list empty.
		parent.requestParams.clear();
		String meterNumber = parent.manager.getDialogBuilder().getInput().getText()
				.toString();
		ValidationResult references = TransactionMenu
				.validateReferences(meterNumber);
		if (references.getCode().intValue() == 0) {
			parent.requestParams.add(new BasicNameValuePair("ADR_REQUEST",
					"validatebillercustomer"));
			parent.requestParams
					.add(new BasicNameValuePair("biller", "UEDCL"));
			parent.requestParams.add(new BasicNameValuePair("reference",
					meterNumber));

			UedclAmountListener uedclAmountListener = new UedclAmountListener(
					parent, meterNumber);
			// The input type adds the decimal flag to the number class. For meter 12345 the list
			// holds ADR_REQUEST=validatebillercustomer, biller=UEDCL, reference=12345.
			parent.manager.sendRequest(parent.manager.getDialogBuilder(), parent.requestParams, uedclAmountListener,
					"Enter payment Amount", "Enter the Amount you want to pay", "Continue", true, true, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
					false);

		} else {
			Toast.makeText(parent.manager.getApplicationContext(),
					references.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	private UedclFlow parent;

}
