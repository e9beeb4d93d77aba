/*
 * Handles the OK press on the KCB account prompt. It reads the typed account number and checks it
 * with the shared reference validator. If it passes, it builds and shows the amount prompt and
 * hands the account to KcbAmountClick.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

// Called after entry of bank account to receive money into
final class KcbAccountClick implements	DialogInterface.OnClickListener {
	private KcbTransfer owner;
	KcbAccountClick(KcbTransfer owner) {
		this.owner = owner;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// At this point the builder's input belongs to the account prompt that the KcbTransfer
		// constructor built.
		String accountNumber = owner.manager.getDialogBuilder().getInput().getText().toString();
		ValidationResult result = TransactionMenu.validateReferences(accountNumber);
		// A code of 0 means the account passed. Any other code stops the flow here and only shows
		// the validator's message as a toast.
		if (result.getCode() == 0) {
			// Ask for the amount
			DialogInterface.OnClickListener onAmountClick = new KcbAmountClick(owner, accountNumber);
			owner.manager.getDialogBuilder().build("KCB", "Enter payment Amount",
					"Enter the Amount you want to pay", R.layout.dialog,
					true, onAmountClick, InputType.TYPE_CLASS_NUMBER, false);
			owner.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
			// build does not show the dialog by itself, so show must follow it, just as
			// KcbTransfer leaves showing to showDialog.
			owner.manager.getDialogBuilder().getDialog().show();
		} else {
			Toast.makeText(owner.manager.getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
