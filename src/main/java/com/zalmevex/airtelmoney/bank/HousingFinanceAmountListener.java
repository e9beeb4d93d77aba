/*
 * Handles the Housing Finance Bank amount step. It validates the typed amount and, for code 0,
 * builds and shows a PIN dialog stating the amount and account, with a HousingFinancePinListener
 * that carries both; a nonzero code only shows a toast.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

final class HousingFinanceAmountListener implements DialogInterface.OnClickListener {
	private HousingFinanceBank owner;
	private String accountNumber;

	HousingFinanceAmountListener(HousingFinanceBank owner, String accountNumber) {
		 
		this.owner = owner;
		this.accountNumber = accountNumber;
	}
	@Override
	public final void onClick(DialogInterface dialog, int whichButton){
		String amount = this.owner.interfaceManager.getDialogBuilder().getInput().getText().toString();
		ValidationResult validate = TransactionMenu.validateAmount(amount);
		if(validate.getCode() == 0 ){
    		// The validated message, not the raw input, becomes the amount that is both shown here
    		// and sent later.
    		String amountPay = validate.getMessage();
    		DialogInterface.OnClickListener dialogListenerPayment = new HousingFinancePinListener(owner,accountNumber, amountPay);
			// For example, account 5566 and amount 30000 give "You are Moving UGX 30000 to Housing
			// Finance Bank Account Number 5566."
			owner.interfaceManager
			.getDialogBuilder().build(
					"Enter PIN to Confirm",
					"You are Moving UGX "
							+ amountPay
							+ " to Housing Finance Bank Account Number "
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
