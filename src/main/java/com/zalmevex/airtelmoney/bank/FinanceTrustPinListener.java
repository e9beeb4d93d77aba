/*
 * Final step of a Finance Trust Bank transfer. It reads and validates the PIN, fills the owner's
 * request list with a wallettobank request, and sends it through the manager with a
 * FinanceTrustDismissListener. It carries the account number and the validated amount from the
 * amount step.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class FinanceTrustPinListener implements DialogInterface.OnClickListener {
	private FinanceTrustBank owner;
	private String amount;
	private String accountNumber;

	FinanceTrustPinListener(FinanceTrustBank owner, String accountNumber, String amount) {
		 
		this.owner = owner;
		this.accountNumber = accountNumber;
		this.amount = amount;
	}
	@Override
	public final void onClick(DialogInterface dialog, int whichButton){
		// Cleared before validation, so a rejected PIN leaves the list empty, and a retry starts
		// from nothing instead of appending to old pairs.
		this.owner.requestParams.clear();
		String pin = this.owner.interfaceManager.getDialogBuilder().getInput()
				.getText().toString();
		ValidationResult validate = TransactionMenu.validatePin(pin);
		if(validate.getCode() == 0 ){
			this.owner.requestParams.add(new BasicNameValuePair("ADR_REQUEST",
					"wallettobank"));
			this.owner.requestParams.add(new BasicNameValuePair("bank",
					"FINANCETRUST"));
			// The account number goes out as the reference pair. For example, account 12345 and
			// amount 5000 yield wallettobank, FINANCETRUST, reference=12345, amount=5000 and auth
			// set to the encoded PIN.
			this.owner.requestParams.add(new BasicNameValuePair("reference",
					accountNumber));
			this.owner.requestParams.add(new BasicNameValuePair("amount",
					amount));
			this.owner.requestParams.add(new BasicNameValuePair("auth",
					this.owner.interfaceManager.pinEncoder.encode(pin)));
			

			DialogInterface.OnClickListener dismissListener = new FinanceTrustDismissListener(owner);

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
