/*
 * Runs the confirm step of the together payment. On click it checks the reference, the amount and
 * the PIN typed into the manager's dialog input, rebuilds the fragment's request list as a
 * confirmpaybill request and sends it, with TogetherDoneListener behind the success dialog. The
 * checks run in that order, and the first failure shows a long toast and stops.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class TogetherConfirmListener implements DialogInterface.OnClickListener {
	private TogetherFragment fragment;
	private String reference;
	private String amount;

	TogetherConfirmListener(TogetherFragment fragment, String reference, String amount) {
		this.fragment = fragment;
		this.reference = reference;
		this.amount = amount;
	}

	@Override public final void onClick(DialogInterface dialog, int id) {
		// The reference and amount were captured by TogetherNextListener when Next was clicked, so
		// later edits to the fields are not seen here.
		ValidationResult refCheckResult = TransactionMenu.validateReferences(this.reference);

		if (refCheckResult.getCode() == 0) {
			ValidationResult moneyCheckResult = TransactionMenu.validateAmount(amount);
			if (moneyCheckResult.getCode() == 0) {
				// requestParams is assigned by TogetherNextListener; clearing drops the
				// intentpaybill entries so the confirm request starts from an empty list.
				fragment.requestParams.clear();

				EditText pinTextField = fragment.getManager().getDialogBuilder().getInput();
				String pin = pinTextField.getText().toString();

				ValidationResult pinCheckResult = TransactionMenu.validatePin(pin);
				if (pinCheckResult.getCode() == 0) {
					fragment.requestParams.add(new BasicNameValuePair( "ADR_REQUEST",
							"confirmpaybill"));
					fragment.requestParams.add(new BasicNameValuePair( "biller", "111444"));
					fragment.requestParams.add(new BasicNameValuePair( "reference", this.reference));
					// initid comes from the manager, and the PIN is added under auth only in its
					// pinEncoder-encoded form.
					fragment.requestParams.add(new BasicNameValuePair( "initid", fragment.getManager().getInitId()));
					fragment.requestParams.add(new BasicNameValuePair( "auth",
							fragment.getManager().pinEncoder.encode(pin)));

					TogetherDoneListener doneListener = new TogetherDoneListener(fragment);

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
