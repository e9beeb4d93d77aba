package com.zalmevex.airtelmoney.billpay2;

import android.view.View;

/**
 * Reads the postpaid inputs on click and passes them to PostpaidFragment.lookupBill.
 */
final class GenericNextListener implements View.OnClickListener {
	private PostpaidFragment fragment;

	GenericNextListener(PostpaidFragment fragment) {
		this.fragment = fragment;
	}

	@Override public final void onClick(View v) {
		final String reference = fragment.messageField.getText().toString();
		final String amount = fragment.amountField.getText().toString();

		fragment.lookupBill(reference, amount);
	}
}
