/*
 * Handles the amount step of a Finance Trust Bank transfer. It validates the typed amount and, for
 * code 0, builds and shows a PIN dialog whose message states the amount and the account number,
 * handing both to a FinanceTrustPinListener.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

final class FinanceTrustAmountListener implements DialogInterface.OnClickListener {
	private FinanceTrustBank owner;
	private String accountNumber;

	FinanceTrustAmountListener(FinanceTrustBank owner, String accountNumber) {
		 
		this.owner = owner;
		this.accountNumber = accountNumber;
	}
	@Override
	public final void onClick(DialogInterface dialog, int whichButton){
		String amount = this.owner.interfaceManager.getDialogBuilder().getInput().getText().toString();
		ValidationResult validate = TransactionMenu.validateAmount(amount);
		// A nonzero code only shows the validator's message as a toast; no PIN dialog is built.
		if(validate.getCode() == 0 ){
    		// The value that is shown and sent is the message from validateAmount, not the raw
    		// input. The last build argument differs (true) on the PIN step only.
    		String amountPay = validate.getMessage();
    		DialogInterface.OnClickListener dialogListenerPayment = new FinanceTrustPinListener(owner,accountNumber, amountPay);
			// Example: with account 12345 and a validated amount message of 5000, the dialog reads
			// "You are Moving UGX 5000 to Finance Trust Bank Account Number 12345."
			owner.interfaceManager
			.getDialogBuilder().build(
					"Enter PIN to Confirm",
					"You are Moving UGX "
							+ amountPay
							+ " to Finance Trust Bank Account Number "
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
