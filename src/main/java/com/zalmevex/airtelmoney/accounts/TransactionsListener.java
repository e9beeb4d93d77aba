package com.zalmevex.airtelmoney.accounts;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

/**
 * Checks the PIN and posts a Last4Transactions request through the menu's shared list.
 */
final class TransactionsListener implements DialogInterface.OnClickListener
{
	// Reference to: TransactionsMenu
	private TransactionsMenu owner;

	// Constructor
	TransactionsListener(TransactionsMenu owner)
	{
		this.owner = owner;
	}

	/**
	 * Clearing comes first so earlier parameters on this menu are never resent.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{		
		// Get the User's PIN
		this.owner.requestParams.clear();
		String PIN = this.owner.interfaceManager.getDialogBuilder().getInput().getText().toString();
		
		// Validate the PIN
		ValidationResult validationResult = TransactionMenu.validatePin(PIN);
		
		// Check that the Validation Status is 0 (valid)
		if(validationResult.getCode() == 0)
		{
			// POST: ADR_REQUEST
			this.owner.requestParams.add
					(new BasicNameValuePair("ADR_REQUEST", "Last4Transactions"));

			// POST: auth
			this.owner.requestParams.add
					(new BasicNameValuePair("auth",
					this.owner.interfaceManager.pinEncoder.encode(PIN)));
					
			// Create an instance of the dismiss listener
			DialogInterface.OnClickListener DismissListener = 
					new TransactionsDismissListener(this.owner);
			
			// Sends the menu's own list; a later click clears the same object.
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
			// A bad PIN leaves the list empty and shows only the validator's message.
			Context Context = 
					this.owner.interfaceManager.getApplicationContext();
			CharSequence CharacterSequence = validationResult.getMessage();
			int Duration = Toast.LENGTH_LONG;

			Toast.makeText(Context, CharacterSequence, Duration).show();
		}
	}

}
