/*
 * Handles the confirm click for the Uganda Cranes payment. The reference captured at Next is
 * checked with validateReferences, then the amount with validateAmount, then the PIN read from the
 * manager's dialog input with validatePin. When all pass, the fragment's request list is rebuilt
 * as a confirmpaybill request for the fixed biller and sent with UgandaDoneListener behind the
 * success dialog; the first failing check shows a long toast and nothing is sent.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class UgandaConfirmListener implements DialogInterface.OnClickListener {
	private UgandaCranesFragment fragment;
	private String reference;
	private String amount;

	UgandaConfirmListener(UgandaCranesFragment fragment, String reference, String amount) {
		this.fragment = fragment;
		this.reference = reference;
		this.amount = amount;
	}

	@Override public final void onClick(DialogInterface dialog, int id) {
		ValidationResult refCheckResult = TransactionMenu.validateReferences(this.reference);

		// Each check runs only after the previous one returns code 0.
		if (refCheckResult.getCode() == 0) {
			ValidationResult moneyCheckResult = TransactionMenu.validateAmount(amount);
			if (moneyCheckResult.getCode() == 0) {
				// requestParams starts null in UgandaCranesFragment and is set by
				// UgandaNextListener, so this click must come after Next; clearing removes the
				// intentpaybill pairs.
				fragment.requestParams.clear();

				EditText pinTextField = fragment.getManager().getDialogBuilder().getInput();
				String pin = pinTextField.getText().toString();

				ValidationResult pinCheckResult = TransactionMenu.validatePin(pin);
				if (pinCheckResult.getCode() == 0) {
					fragment.requestParams.add(new BasicNameValuePair( "ADR_REQUEST",
							"confirmpaybill"));
					fragment.requestParams.add(new BasicNameValuePair( "biller", "230170"));
					fragment.requestParams.add(new BasicNameValuePair( "reference", this.reference));
					fragment.requestParams.add(new BasicNameValuePair( "initid", fragment.getManager().getInitId()));
					// The PIN goes through the manager's pinEncoder before it is added under auth.
					fragment.requestParams.add(new BasicNameValuePair( "auth",
							fragment.getManager().pinEncoder.encode(pin)));

					UgandaDoneListener doneListener = new UgandaDoneListener(fragment);

					fragment.getManager().sendRequest(fragment.getManager().getDialogBuilder(),
							fragment.requestParams, doneListener, "Success","Thank you for choosing Airtel Money...",
							"OK", false, false, InputType.TYPE_CLASS_TEXT, false);
				}
				else {
					Toast.makeText(fragment.getManager().getApplicationContext(),
							pinCheckResult.getMessage(), Toast.LENGTH_LONG).show();
				}
			}
			else {
				Toast.makeText(fragment.getActivity().getApplicationContext(),
						moneyCheckResult.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
		else {
			Toast.makeText(fragment.getActivity().getApplicationContext(),
					"Transaction Reference cannot be blank..", Toast.LENGTH_LONG).show();
		}
	}
}
