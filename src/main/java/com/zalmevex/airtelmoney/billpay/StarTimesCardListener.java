/*
 * First step of the StarTimes flow after showDialog. It validates the card number typed into the
 * shared input and, if valid, sends a validatebillercustomer request for STARTIMES with that
 * number as reference. It gives sendRequest a StarTimesAmountListener and the amount prompt texts.
 * An invalid number gives a toast.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class StarTimesCardListener implements
		android.content.DialogInterface.OnClickListener {

	StarTimesCardListener(StarTimesFlow parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int id) {
		// Cleared before validation, so a rejected number leaves the list empty.
		parent.requestParams.clear();
		String cardnumber = parent.manager.getDialogBuilder().getInput().getText()
				.toString();
		ValidationResult references = TransactionMenu
				.validateReferences(cardnumber);
		if (references.getCode().intValue() == 0) {
			parent.requestParams.add(new BasicNameValuePair("ADR_REQUEST",
					"validatebillercustomer"));
			parent.requestParams.add(new BasicNameValuePair("biller",
					"STARTIMES"));
			parent.requestParams.add(new BasicNameValuePair("reference",
					cardnumber));

			StarTimesAmountListener startimesamountListener = new StarTimesAmountListener(
					parent, cardnumber);
			// The input type passed here adds the decimal flag to the number class. For card 12345
			// the list holds ADR_REQUEST=validatebillercustomer, biller=STARTIMES,
			// reference=12345.
			parent.manager.sendRequest(parent.manager.getDialogBuilder(), parent.requestParams,
					startimesamountListener, "Enter payment Amount", "Enter the Amount you want to pay", "Continue",
					true, true, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);

		} else {
			Toast.makeText(parent.manager.getApplicationContext(),
					references.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	private StarTimesFlow parent;

}
