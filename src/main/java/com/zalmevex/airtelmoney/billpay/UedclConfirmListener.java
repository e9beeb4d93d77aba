/*
 * PIN step of the UEDCL flow. It clears the parent's request list and validates the PIN from the
 * shared input. If the PIN is valid, it sends a confirmpaybill request for UEDCL with the meter
 * number, the manager's init id and the encoded PIN, passing a UedclDismissListener and the
 * Success texts to sendRequest. A rejected PIN only shows a toast and leaves the list empty.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class UedclConfirmListener implements
		android.content.DialogInterface.OnClickListener {

	UedclConfirmListener(UedclFlow parent, String reference) {
		this.parent = parent;
		// reference is the meter number passed on from the amount step.
		this.reference = reference;
	}

	public final void onClick(DialogInterface dialog, int id) {
		parent.requestParams.clear();
		String pin = parent.manager.getDialogBuilder().getInput().getText()
				.toString();
		ValidationResult pinvalidation = TransactionMenu.validatePin(pin);
		if (pinvalidation.getCode().intValue() == 0) {
			// For meter 12345 the list becomes ADR_REQUEST=confirmpaybill, biller=UEDCL,
			// reference=12345, initid and auth; no amount is included.
			parent.requestParams.add(new BasicNameValuePair("ADR_REQUEST",
					"confirmpaybill"));
			parent.requestParams.add(new BasicNameValuePair("biller", "UEDCL"));
			parent.requestParams.add(new BasicNameValuePair("reference",
					reference));
			parent.requestParams.add(new BasicNameValuePair("initid",
					parent.manager.getInitId()));
			// Sends the encoded PIN instead of the PIN text.
			parent.requestParams.add(new BasicNameValuePair("auth",
					parent.manager.pinEncoder.encode(pin)));

			UedclDismissListener uedclDismissListener = new UedclDismissListener(
					parent);
			String msg = "Thank you for choosing Airtel Money...";
			String title = "Success";
			String buttonname = "OK";
			parent.manager.sendRequest(parent.manager.getDialogBuilder(), parent.requestParams, uedclDismissListener,
					title, msg, buttonname, false, false, InputType.TYPE_CLASS_TEXT, false);

		} else {
			Toast.makeText(parent.manager.getApplicationContext(),
					pinvalidation.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	private UedclFlow parent;
	private String reference;
}
