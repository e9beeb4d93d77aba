/*
 * Handles the PIN typed for a bouquet price request. It validates the builder's input and, when
 * the code is 0, fills the owner's shared requestParams with a dstvprices request and the encoded
 * PIN, then sends it. Otherwise the validation message is shown as a long toast.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class DstvPricesListener implements DialogInterface.OnClickListener
{
	// Reference to: DstvMenu
	private DstvMenu owner;

	// Constructor
	DstvPricesListener(DstvMenu owner)
	{
		this.owner = owner;
	}

	/**
	 * requestParams is cleared first because DstvMenu shares that list with the re-auth
	 * confirmation listener, so entries from an earlier request would otherwise be sent again;
	 * after a rejected PIN the list stays empty.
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
					(new BasicNameValuePair("ADR_REQUEST", "dstvprices"));
			
			// POST: auth
			this.owner.requestParams.add
					(new BasicNameValuePair(
							"auth", 
							this.owner.interfaceManager.pinEncoder.encode(PIN)));
			
			// Create an instance of the dismiss listener
			DialogInterface.OnClickListener DismissListener = 
					new DstvPricesDismissListener(this.owner);
			
			// At this point the list holds only ADR_REQUEST and auth, in that order.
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
			Context Context = 
					this.owner.interfaceManager.getApplicationContext();
			CharSequence CharacterSequence = validationResult.getMessage();
			int Duration = Toast.LENGTH_LONG;

			Toast.makeText(Context, CharacterSequence, Duration).show();
		}
	}
	
}
