/*
 * Handles the GTBANK account-number step. It validates the typed number with validateReferences
 * and, for code 0, builds and shows the amount dialog with a GtBankAmountListener holding that
 * number; otherwise it toasts the validator's message.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

final class GtBankAccountListener implements DialogInterface.OnClickListener {
	private GtBank owner;

	GtBankAccountListener(GtBank owner) {
		 
		this.owner = owner;
	}
	@Override
	public final void onClick(DialogInterface dialog, int whichButton){
		// Read before build, which reuses the same input field for the next step.
		String accountNo = this.owner.interfaceManager.getDialogBuilder()
				.getInput().getText().toString();
		ValidationResult validate = TransactionMenu.validateReferences(
				accountNo);
		if(validate.getCode() == 0 ){
			// Passing the number into the next listener is how it reaches the PIN step; nothing
			// stores it on GtBank.
			DialogInterface.OnClickListener dialogListenerPayment = new GtBankAmountListener(owner,
					accountNo);
			owner.interfaceManager
			.getDialogBuilder().build(
					"GTBANK",
					"Enter payment Amount",
					"Enter the Amount you want to pay",
					R.layout.dialog, true, dialogListenerPayment,
					InputType.TYPE_CLASS_NUMBER, false);
			
			owner.interfaceManager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
			// Shown immediately, since only the first dialog is left for showDialog.
			owner.interfaceManager.getDialogBuilder().getDialog().show();
			
		}else{
			Toast.makeText(owner.interfaceManager.getApplicationContext(),
					validate.getMessage(), Toast.LENGTH_LONG).show();

		}
	}
}
