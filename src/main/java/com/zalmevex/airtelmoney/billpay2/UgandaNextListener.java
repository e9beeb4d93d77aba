/*
 * On Next it snapshots the reference and amount into a new UgandaConfirmListener and builds the
 * manager's dialog around it. It then replaces the fragment's request list with an intentpaybill
 * request for the fixed biller and sends it with a PIN-entry prompt, whose Continue button the
 * same listener answers.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.text.InputType;
import android.view.View;

import com.zalmevex.airtelmoney.R;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

final class UgandaNextListener implements View.OnClickListener {
	private UgandaCranesFragment fragment;

	UgandaNextListener(UgandaCranesFragment fragment) {
		this.fragment = fragment;
	}

	@Override public final void onClick(View v) {
		final String reference = fragment.referenceInput.getText().toString();
		final String amount = fragment.amountInput.getText().toString();
		final UgandaConfirmListener confirmListener = new UgandaConfirmListener(fragment, reference, amount);

		fragment.getManager().getDialogBuilder().build(
				"Send Money",
				"Send Money Lookup Details",
				"Do you want to continue??",
				R.layout.dialog,
				true,
				confirmListener,
				InputType.TYPE_CLASS_NUMBER,
				true
		);

		// A fresh list is made on each click, so pairs from an earlier attempt are not carried
		// over.
		fragment.requestParams = new ArrayList();
		fragment.requestParams.add(new BasicNameValuePair(
				"ADR_REQUEST",
				"intentpaybill"
		));

		fragment.requestParams.add(new BasicNameValuePair(
				"biller",
				"230170"
		));

		fragment.requestParams.add(new BasicNameValuePair(
				"reference",
				reference
		));

		fragment.requestParams.add(new BasicNameValuePair(
				"amount",
				amount
		));

		// The PIN typed into this prompt is what UgandaConfirmListener reads from the dialog
		// input.
		fragment.getManager().sendRequest(
				fragment.getManager().getDialogBuilder(),
				fragment.requestParams,
				confirmListener,
				"Enter your Airtel Money PIN",
				"Enter your Airtel Money PIN",
				"Continue",
				true,
				true,
				InputType.TYPE_CLASS_NUMBER,
				true
		);
	}
}
