package com.zalmevex.airtelmoney.accounts;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

/**
 * Second re-auth step: checks the PIN and posts dstvreauth for the card from the first step.
 */
final class DstvReauthConfirmListener implements DialogInterface.OnClickListener
{
	// Reference to: DstvMenu
	private DstvMenu owner;
	
	// The card reference number
	private String reference;

	// Constructor
	DstvReauthConfirmListener(DstvMenu owner, String reference)
	{
		// Shares the menu's parameter list with the prices flow, so each request clears it first.
		this.owner = owner;
		// The card number as typed, passed after it passed the reference check.
		this.reference = reference;
	}

	/**
	 * Clearing before the check means a failed PIN also leaves the shared list empty.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// Get The PIN
		this.owner.requestParams.clear();
		String PIN = this.owner.interfaceManager.getDialogBuilder().getInput().getText().toString();

		// Validate The PIN
		ValidationResult validationResult = TransactionMenu.validatePin(PIN);

		// Check that the Validation Status is 0 (valid)
		if(validationResult.getCode() == 0)
		{	
			// POST: ADR_REQUEST
			this.owner.requestParams.add
					(new BasicNameValuePair("ADR_REQUEST", "dstvreauth"));
			
			// POST: biller
			this.owner.requestParams.add
					(new BasicNameValuePair("biller", "DSTV"));
			
			// POST: reference
			this.owner.requestParams.add
					(new BasicNameValuePair("reference", this.reference));
			
			// POST: PIN
			this.owner.requestParams.add
					(new BasicNameValuePair(
							"auth", 
							this.owner.interfaceManager.pinEncoder.encode(PIN)));
					
			// Create an instance of the dismiss listener
			DialogInterface.OnClickListener DismissListener = 
					new DstvDismissListener(this.owner);
			
			// Four parameters are sent: request name, fixed biller DSTV, card reference and
			// encoded PIN.
			this.owner.interfaceManager.sendRequest(
					this.owner.interfaceManager.getDialogBuilder(),
					this.owner.requestParams, 
					DismissListener,
					"Success", 
					"Thank you for choosing Airtel Money...",
					"OK", false, false, InputType.TYPE_CLASS_TEXT, false);
		}

		// Show the Validation Error Message for the PIN
		else
		{
			// Invalid PIN sends nothing and shows the validator's message.
			Context Context = 
					this.owner.interfaceManager.getApplicationContext();
			CharSequence CharacterSequence = validationResult.getMessage();
			int Duration = Toast.LENGTH_LONG;

			Toast.makeText(Context, CharacterSequence, Duration).show();
		}
	}
	
}
