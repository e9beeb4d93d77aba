/*
 * Handles the account-number step of a Finance Trust Bank transfer. On a click it validates the
 * typed number and either opens the amount dialog, passing the number on to a
 * FinanceTrustAmountListener, or shows the validator's message as a toast.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

final class FinanceTrustAccountListener implements DialogInterface.OnClickListener {
	private FinanceTrustBank owner;

	FinanceTrustAccountListener(FinanceTrustBank owner) {
	
		this.owner = owner;
	}
	@Override
	public final void onClick(DialogInterface dialog, int whichButton){
		// The input field belongs to the shared builder, so it must be read before build
		// rebuilds the dialog for the next step.
		String accountNo = this.owner.interfaceManager.getDialogBuilder().getInput().getText().toString();
		// validateReferences returns a code and a message; 0 means accepted, and any other code
		// leaves the user with only the toast and no new dialog.
		ValidationResult validate = TransactionMenu.validateReferences(
				accountNo);
		if(validate.getCode() == 0 ){
			DialogInterface.OnClickListener dialogListenerPayment = new FinanceTrustAmountListener(owner,
					accountNo);
			owner.interfaceManager
			.getDialogBuilder().build(
					"Finance Trust Bank",
					"Enter payment Amount",
					"Enter the Amount you want to pay",
					R.layout.dialog, true, dialogListenerPayment,
					InputType.TYPE_CLASS_NUMBER, false);
			
			owner.interfaceManager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
			// Shown at once here, unlike the first dialog, which waits for showDialog.
			owner.interfaceManager.getDialogBuilder().getDialog().show();
			
		}else{
			Toast.makeText(owner.interfaceManager.getApplicationContext(),
					validate.getMessage(), Toast.LENGTH_LONG).show();

		}
	}
}
