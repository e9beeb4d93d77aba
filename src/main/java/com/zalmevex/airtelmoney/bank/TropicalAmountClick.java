/*
 * Second Tropical Bank step. It validates the amount and, if it passes, builds and shows the PIN
 * prompt, whose message repeats the amount and account. Both values go on to TropicalPinClick. A
 * rejected amount only shows a toast.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

// Called after entry of amount to send
final class TropicalAmountClick implements DialogInterface.OnClickListener {

	private TropicalTransfer owner;

	/**
	 * This account number was already validated by TropicalAccountClick.
	 */
	private String account;
	
	TropicalAmountClick(TropicalTransfer owner, String account) {
		this.owner = owner;
		this.account = account;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ValidationResult result = TransactionMenu.validateAmount(owner.manager.getDialogBuilder().getInput().getText().toString());
		if (result.getCode() == 0) {
			// What goes forward is the validator's message, not the raw input. That form is shown
			// in the prompt and later sent in the request.
			final String amount = result.getMessage();			
			DialogInterface.OnClickListener onPinClick = new TropicalPinClick(owner, account, amount);
			// Ask for the PIN to confirm
			owner.manager.getDialogBuilder().build(
					"Enter PIN to Confirm",
					"You are Moving UGX " + amount
							+ " to Tropical Bank Account Number "
							+ account + ".",
					"Please enter your Airtel Money PIN",
					R.layout.dialog, true, onPinClick,	InputType.TYPE_CLASS_NUMBER, true);
			owner.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
			owner.manager.getDialogBuilder().getDialog().show();
		} else {
			// The toast text comes from the validator, so it reflects which check failed.
			Toast.makeText(owner.manager.getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
