/*
 * Handles the GTBANK amount step. It validates the typed amount and, for code 0, builds and shows
 * a PIN dialog naming the amount and the account, with a GtBankPinListener that carries both; a
 * nonzero code only shows a toast.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

final class GtBankAmountListener implements DialogInterface.OnClickListener {
	private GtBank owner;
	private String accountNumber;

	GtBankAmountListener(GtBank owner, String accountNumber) {
		 
		this.owner = owner;
		this.accountNumber = accountNumber;
	}
	@Override
	public final void onClick(DialogInterface dialog, int whichButton){
		String amount = this.owner.interfaceManager.getDialogBuilder().getInput().getText().toString();
		ValidationResult validate = TransactionMenu.validateAmount(amount);
		if(validate.getCode() == 0 ){
    		// The validator's message, not the raw text, is kept as the amount, so the dialog and
    		// the later request use the same value.
    		String amountPay = validate.getMessage();
    		DialogInterface.OnClickListener dialogListenerPayment = new GtBankPinListener(owner,accountNumber, amountPay);
			// For example, account 998877 and amount 20000 give "You are Moving UGX 20000 to
			// GTBANK Account Number 998877."
			owner.interfaceManager
			.getDialogBuilder().build(
					"Enter PIN to Confirm",
					"You are Moving UGX "
							+ amountPay
							+ " to GTBANK Account Number "
							+ accountNumber + ".",
					"Please enter your Airtel Money PIN",
					R.layout.dialog, true, dialogListenerPayment,
					InputType.TYPE_CLASS_NUMBER, true);
			
			owner.interfaceManager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
			owner.interfaceManager.getDialogBuilder().getDialog().show();
			
		}else{
			Toast.makeText(owner.interfaceManager.getApplicationContext(),
					validate.getMessage(), Toast.LENGTH_LONG).show();

		}
	}
}
