/*
 * Handles the postpaid confirm click: the reference is checked with validateAirtelNumber, then the
 * amount with validateAmount, and only when both pass are a fixed biller id and the reference
 * handed to PostpaidFragment.confirmBill; the first failing check shows a long toast instead.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.content.DialogInterface;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

final class GenericConfirmListener implements DialogInterface.OnClickListener {
	private PostpaidFragment fragment;
	private String reference;
	private String amount;

	GenericConfirmListener(PostpaidFragment fragment, String reference, String amount) {
		this.fragment = fragment;
		this.reference = reference;
		this.amount = amount;
	}

	@Override public final void onClick(DialogInterface dialog, int id) {
		String billerId = "111111";
		ValidationResult refCheckResult = TransactionMenu.validateAirtelNumber(reference);

		// A result code of 0 counts as passing, and the amount is checked only after the reference
		// passes, so at most one toast appears.
		if (refCheckResult.getCode() == 0) {
			ValidationResult moneyCheckResult = TransactionMenu.validateAmount(amount);
			if (moneyCheckResult.getCode() == 0) {
				fragment.confirmBill(billerId, reference);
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
