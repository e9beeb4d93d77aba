/*
 * Starts the together payment when Next is clicked. It snapshots the reference and amount, builds
 * the manager's dialog around a TogetherConfirmListener, replaces the fragment's request list with
 * an intentpaybill request for the fixed biller, and sends it with a PIN-entry prompt.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.text.InputType;
import android.view.View;

import com.zalmevex.airtelmoney.R;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

final class TogetherNextListener implements View.OnClickListener {
	private TogetherFragment fragment;
	TogetherNextListener(TogetherFragment fragment) {
		this.fragment = fragment;
	}

	@Override public final void onClick(View v) {
		final String reference = fragment.referenceInput.getText().toString();
		final String amount = fragment.amountInput.getText().toString();
		// The listener keeps these text snapshots, so TogetherConfirmListener validates the values
		// exactly as typed at this click.
		final TogetherConfirmListener confirmListener = new TogetherConfirmListener(fragment, reference, amount);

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

		// A new list is made on every click, replacing whatever an earlier attempt left in
		// requestParams.
		fragment.requestParams = new ArrayList();
		fragment.requestParams.add(new BasicNameValuePair(
				"ADR_REQUEST",
				"intentpaybill"
		));

		fragment.requestParams.add(new BasicNameValuePair(
				"biller",
				"111444"
		));

		fragment.requestParams.add(new BasicNameValuePair(
				"reference",
				reference
		));

		fragment.requestParams.add(new BasicNameValuePair(
				"amount",
				amount
		));

		// The same confirm listener handed to build is passed here, so the PIN dialog's
		// Continue button triggers the confirm step.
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
