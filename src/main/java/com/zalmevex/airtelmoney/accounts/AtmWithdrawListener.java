/*
 * Handles the PIN entered for an ATM withdrawal. It reads the shared dialog builder's input and
 * checks it with validatePin, where code 0 means valid. On a valid PIN it posts an InitAtmWithdraw
 * request carrying the encoded PIN through the interface manager. On any other code nothing is
 * sent and the validator's message is shown as a long toast.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

final class AtmWithdrawListener implements DialogInterface.OnClickListener
{
	private Withdraw owner;

	AtmWithdrawListener(Withdraw owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// A fresh list is built on every click, so a rejected or repeated attempt never leaves old
		// parameters behind.
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		
		// Get the Pin
		String PIN = this.owner.interfaceManager.getDialogBuilder().getInput().
			getText().toString();
		
		// Validate The PIN
		ValidationResult validationResult = TransactionMenu.validatePin(PIN);

		// Check that the Validation Status is 0 (valid)
		if(validationResult.getCode() == 0)
		{
			// POST: ADR_REQUEST
			postParams.add(new BasicNameValuePair
					("ADR_REQUEST", "InitAtmWithdraw"));
			
			// POST: PIN
			postParams.add(new BasicNameValuePair
					("auth", this.owner.interfaceManager.pinEncoder.encode(PIN)));
			
			// Create an instance of the dismiss listener
			DialogInterface.OnClickListener DismissListener = 
					new AtmWithdrawDismissListener(this.owner);
			
			// Only the encoded PIN is posted, never the raw text, together with a dismiss listener
			// that closes the builder's current dialog.
			this.owner.interfaceManager.sendRequest(
					this.owner.interfaceManager.getDialogBuilder(), 
					postParams,
					DismissListener,
					"Success", 
					"Thank you for choosing Airtel Money...",
					"OK", false, false, InputType.TYPE_CLASS_TEXT, false);
		}
		
		// Show the Validation Error Message for the PIN
		else
		{
			// A non-zero code sends nothing, and the toast uses the application context rather
			// than the dialog.
			Context Context = this.owner.interfaceManager.getApplicationContext();
			CharSequence CharacterSequence = validationResult.getMessage();
			int Duration = Toast.LENGTH_LONG;

			Toast.makeText(Context, CharacterSequence, Duration).show();
		}
	}

}
