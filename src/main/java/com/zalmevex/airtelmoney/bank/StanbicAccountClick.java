/*
 * Handles the OK press on the Stanbic account prompt. It validates the account number with the
 * reference validator and, on success, builds and shows the amount prompt tied to
 * StanbicAmountClick. In this flow that step leads on to a payment reference prompt, not straight
 * to a PIN prompt.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

// Called after entry of bank account to receive money into
final class StanbicAccountClick implements DialogInterface.OnClickListener {
	private StanbicTransfer owner;
	StanbicAccountClick(StanbicTransfer owner) {
		this.owner = owner;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The text comes from the account prompt that the StanbicTransfer constructor built.
		String accountNumber = owner.manager.getDialogBuilder().getInput().getText().toString();
		ValidationResult result = TransactionMenu.validateReferences(accountNumber);
		// Only a code of 0 moves the flow on. Any other code shows the validator's message as a
		// toast.
		if (result.getCode() == 0) {
			// Ask for the amount
			DialogInterface.OnClickListener onAmountClick = new StanbicAmountClick(owner, accountNumber);
			owner.manager.getDialogBuilder().build("Stanbic Bank", "Enter payment Amount",
					"Enter the Amount you want to pay", R.layout.dialog,
					true, onAmountClick, InputType.TYPE_CLASS_NUMBER, false);
			owner.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
			// The prompt is built first and then shown explicitly, because build does not display
			// it.
			owner.manager.getDialogBuilder().getDialog().show();
		} else {
			Toast.makeText(owner.manager.getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
