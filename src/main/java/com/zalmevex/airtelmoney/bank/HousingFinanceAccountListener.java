/*
 * Handles the Housing Finance Bank account-number step. It validates the typed number with
 * validateReferences. For code 0 it builds and shows the amount dialog with a
 * HousingFinanceAmountListener holding that number; otherwise it toasts the validator's message.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

final class HousingFinanceAccountListener implements DialogInterface.OnClickListener {
	private HousingFinanceBank owner;

	HousingFinanceAccountListener(HousingFinanceBank owner) {
		 
		this.owner = owner;
	}
	@Override
	public final void onClick(DialogInterface dialog, int whichButton){
		String accountNo = this.owner.interfaceManager.getDialogBuilder()
				.getInput().getText().toString();
		ValidationResult validate = TransactionMenu.validateReferences(
				accountNo);
		if(validate.getCode() == 0 ){
			// The account number is carried forward only inside this listener, which hands it on
			// to the PIN step.
			DialogInterface.OnClickListener dialogListenerPayment = new HousingFinanceAmountListener(owner,
					accountNo);
			owner.interfaceManager
			.getDialogBuilder().build(
					"Housing Finance Bank",
					"Enter payment Amount",
					"Enter the Amount you want to pay",
					R.layout.dialog, true, dialogListenerPayment,
					InputType.TYPE_CLASS_NUMBER, false);
			
			owner.interfaceManager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
			// Shown immediately, unlike the first dialog, which waits for showDialog.
			owner.interfaceManager.getDialogBuilder().getDialog().show();
			
		}else{
			Toast.makeText(owner.interfaceManager.getApplicationContext(),
					validate.getMessage(), Toast.LENGTH_LONG).show();

		}
	}
}
