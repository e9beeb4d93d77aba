/*
 * Sends the voice bundle confirmation. On click it reads the PIN from the manager's dialog input;
 * if validatePin passes, it rebuilds the fragment's request list as a confirmpaybill request for
 * the VOICEBUNDLES biller, with the chosen bundle name as reference, and sends it. Otherwise it
 * shows the validation message as a long toast.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class VoiceBundlesConfirmListener implements DialogInterface.OnClickListener {
	private VoiceBundlesFragment fragment;
	private String bundleName;

	VoiceBundlesConfirmListener(VoiceBundlesFragment fragment, String bundleName) {
		this.fragment = fragment;
		this.bundleName = bundleName;
	}

	@Override public final void onClick(DialogInterface dialog, int id) {
		// The fragment's list is final and created with the fragment, so it is never null here;
		// clearing drops the intentpaybill pairs.
		fragment.requestParams.clear();

		EditText pinTextField = fragment.getManager().getDialogBuilder().getInput();
		String pin = pinTextField.getText().toString();

		ValidationResult pinCheckResult = TransactionMenu.validatePin(pin);
		if (pinCheckResult.getCode() == 0) {
			fragment.requestParams.add(new BasicNameValuePair( "ADR_REQUEST",
					"confirmpaybill"));
			fragment.requestParams.add(new BasicNameValuePair( "biller", "VOICEBUNDLES"));
			fragment.requestParams.add(new BasicNameValuePair( "reference", this.bundleName));
			fragment.requestParams.add(new BasicNameValuePair( "initid", fragment.getManager().getInitId()));
			fragment.requestParams.add(new BasicNameValuePair( "auth",
					fragment.getManager().pinEncoder.encode(pin)));

			// Handed to the success dialog, so its button dismisses the dialog and finishes the
			// activity.
			VoiceBundlesDoneListener doneListener = new VoiceBundlesDoneListener(fragment);

			fragment.getManager().sendRequest(fragment.getManager().getDialogBuilder(),
					fragment.requestParams, doneListener, "Success","Thank you for choosing Airtel Money...",
					"OK", false, false, InputType.TYPE_CLASS_TEXT, false);
		}
		else {
			Toast.makeText(fragment.getActivity().getApplicationContext(),
					pinCheckResult.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
