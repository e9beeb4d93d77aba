/*
 * Final Housing Finance Bank step. It reads and validates the PIN and, for code 0, fills the
 * owner's request list with a wallettobank request and sends it with a
 * HousingFinanceDismissListener. It carries the account number and validated amount from the
 * amount step.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class HousingFinancePinListener implements DialogInterface.OnClickListener {
	private HousingFinanceBank owner;
	private String amount;
	private String accountNumber;

	HousingFinancePinListener(HousingFinanceBank owner, String accountNumber, String amount) {
		 
		this.owner = owner;
		this.accountNumber = accountNumber;
		this.amount = amount;
	}
	@Override
	public final void onClick(DialogInterface dialog, int whichButton){
		// Cleared before validation, so a rejected PIN leaves the list empty rather than holding
		// pairs from an earlier attempt.
		this.owner.requestParams.clear();
		String pin = this.owner.interfaceManager.getDialogBuilder().getInput()
				.getText().toString();
		ValidationResult validate = TransactionMenu.validatePin(pin);
		if(validate.getCode() == 0 ){
			// For account 5566 and amount 30000 the pairs are wallettobank, HOUSINGFINANCE,
			// reference=5566, amount=30000 and auth set to the encoded PIN; the raw PIN is not
			// added.
			this.owner.requestParams.add(new BasicNameValuePair("ADR_REQUEST",
					"wallettobank"));
			this.owner.requestParams.add(new BasicNameValuePair("bank",
					"HOUSINGFINANCE"));
			this.owner.requestParams.add(new BasicNameValuePair("reference",
					accountNumber));
			this.owner.requestParams.add(new BasicNameValuePair("amount",
					amount));
			this.owner.requestParams.add(new BasicNameValuePair("auth",
					this.owner.interfaceManager.pinEncoder.encode(pin)));
			

			DialogInterface.OnClickListener dismissListener = new HousingFinanceDismissListener(owner);

			this.owner.interfaceManager
					.sendRequest(this.owner.interfaceManager.getDialogBuilder(), this.owner.requestParams,
							dismissListener, "Success",
							"Thank you for choosing Airtel Money...",
							"OK", false, false,
							InputType.TYPE_CLASS_TEXT, false);
		}else{
			Toast.makeText(this.owner.interfaceManager.getApplicationContext(),
					validate.getMessage(), Toast.LENGTH_LONG).show();

		}
	}
}
