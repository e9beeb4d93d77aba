package com.zalmevex.airtelmoney.accounts;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

/**
 * First re-auth step: checks the card number, then asks for the PIN with the number carried to the
 * next listener.
 */
final class DstvReauthListener implements DialogInterface.OnClickListener
{
	// Reference to: DstvMenu
	private DstvMenu owner;

	// Constructor
	DstvReauthListener(DstvMenu owner)
	{
		this.owner = owner;
	}

	/**
	 * The card number is checked as a reference by validateReferences.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// Get the Card Number
		String CardNumber = this.owner.interfaceManager.getDialogBuilder().getInput().
			getText().toString();
		
		// Validate The Card Number
		ValidationResult validationResult = 
				TransactionMenu.validateReferences(CardNumber);

		// Check that the Validation Status is 0 (valid)
		if(validationResult.getCode() == 0)
		{
			// Create an instance of the listener
			DialogInterface.OnClickListener ConfirmListener = 
					new DstvReauthConfirmListener(this.owner,CardNumber);
			
			// Show the Airtel Money Pin Request Dialog
			this.owner.interfaceManager.getDialogBuilder().build(
					"DSTV Re-Auth Request",
					"To send DSTV a Re-Auth Request,",
					"Please enter your Airtel Money PIN",
					R.layout.dialog,
					true,
					ConfirmListener,
					InputType.TYPE_CLASS_NUMBER,
					true);
			
			// Icon and show follow build so they apply to the PIN prompt, not the card
			// dialog.
			this.owner.interfaceManager.getDialogBuilder().getDialog().
				setIcon(android.R.drawable.ic_menu_info_details);
			this.owner.interfaceManager.getDialogBuilder().getDialog().show();
		}

		// Show the Validation Error Message for the Card Number
		else
		{
			// A rejected card number shows only a toast and builds no PIN dialog.
			Context Context = 
					this.owner.interfaceManager.getApplicationContext();
			CharSequence CharacterSequence = validationResult.getMessage();
			int Duration = Toast.LENGTH_LONG;

			Toast.makeText(Context, CharacterSequence, Duration).show();
		}
	}
}
