package com.zalmevex.airtelmoney.accounts;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

/**
 * Checks the mobile number and posts an InviteFriend request; no PIN is asked.
 */
final class InviteListener implements DialogInterface.OnClickListener
{

	// Reference to: InviteMenu
	private InviteMenu owner;

	// Constructor
	InviteListener(InviteMenu owner)
	{
		this.owner = owner;
	}

	/**
	 * The list is cleared first so only this request's two parameters are sent.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// Get the Airtel Number
		this.owner.requestParams.clear();
		String AirtelNumber = this.owner.interfaceManager.getDialogBuilder().getInput().
				getText().toString();

		// Validate The Airtel Number
		ValidationResult validationResult = TransactionMenu.validateAirtelNumber(AirtelNumber);

		// Check that the Validation Status is 0 (valid)
		if(validationResult.getCode() == 0)
		{
			// POST: ADR_REQUEST
			this.owner.requestParams.add
					(new BasicNameValuePair("ADR_REQUEST", "InviteFriend"));
			
			// POST: recipient
			this.owner.requestParams.add
					(new BasicNameValuePair("recipient", AirtelNumber));
					
			// Create an instance of the dismiss listener
			DialogInterface.OnClickListener DismissListener = 
					new InviteDismissListener(this.owner);

			// The number is sent exactly as typed once the validator accepts it.
			this.owner.interfaceManager.sendRequest(
					this.owner.interfaceManager.getDialogBuilder(), 
					this.owner.requestParams,
					DismissListener,
					"Success", 
					"Thank you for choosing Airtel Money...",
					"OK", false, false, InputType.TYPE_CLASS_TEXT, false);
		}

		// Show the Validation Error Message for the Airtel Number
		else
		{
			// A rejected number sends nothing and shows only the validator's message.
			Context Context = 
					this.owner.interfaceManager.getApplicationContext();
			CharSequence CharacterSequence = validationResult.getMessage();
			int Duration = Toast.LENGTH_LONG;

			Toast.makeText(Context, CharacterSequence, Duration).show();
		}
	}

}
