/*
 * Handles the OK press on the Standard Chartered account prompt. It validates the account number
 * with the reference validator. If it passes, it builds and shows the amount prompt and hands the
 * account to StandardCharteredAmountClick.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

// Called after entry of bank account to receive money into
final class StandardCharteredAccountClick implements	DialogInterface.OnClickListener {
	private StandardCharteredTransfer owner;
	StandardCharteredAccountClick(StandardCharteredTransfer owner) {
		this.owner = owner;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The text comes from the prompt built in the StandardCharteredTransfer constructor.
		String accountNumber = owner.manager.getDialogBuilder().getInput().getText().toString();
		ValidationResult result = TransactionMenu.validateReferences(accountNumber);
		// Only a code of 0 continues. Any other code leaves the flow at this step and shows the
		// validator's message as a toast.
		if (result.getCode() == 0) {
			// Ask for the amount
			DialogInterface.OnClickListener onAmountClick = new StandardCharteredAmountClick(owner, accountNumber);
			owner.manager.getDialogBuilder().build("Standard Chartered Bank", "Enter payment Amount",
					"Enter the Amount you want to pay", R.layout.dialog,
					true, onAmountClick, InputType.TYPE_CLASS_NUMBER, false);
			owner.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
			// build only prepares the dialog, so show is called explicitly afterwards.
			owner.manager.getDialogBuilder().getDialog().show();
		} else {
			Toast.makeText(owner.manager.getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
