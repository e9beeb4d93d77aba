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

/**
 * Second step of the cash withdraw: checks the PIN and posts the InitWithdraw request with the
 * amount from the first step.
 */
final class WithdrawConfirmListener implements DialogInterface.OnClickListener
{
	// Reference to: Withdraw
	private Withdraw owner;
	/**
	 * Holds the validator's message from the first step, not the raw text typed by the user.
	 */
	private String amount;

	// Constructor
	WithdrawConfirmListener(Withdraw owner, String amount)
	{
		this.owner = owner;
		this.amount = amount;
	}

	/**
	 * The PIN is read from the shared input field, which at this point holds the PIN prompt built
	 * by the first step.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// Get the User's Confirmation Pin from The Dialog Window
		String confirmPin = this.owner.interfaceManager.getDialogBuilder().getInput().getText().toString();

		// Validate the Pin
		ValidationResult validationResult = TransactionMenu.validatePin(confirmPin);

		// Check that the Validation Status is 0 (valid)
		if(validationResult.getCode() == 0)
		{	
			// Create a List Data Structure to hold the POST Parameters
			List<NameValuePair> postParams = new ArrayList<NameValuePair>();

			// POST: ADR_REQUEST
			postParams.add(new BasicNameValuePair("ADR_REQUEST", "InitWithdraw"));

			// POST: amount
			postParams.add(new BasicNameValuePair("amount", this.amount));

			// POST: PIN
			postParams.add(new BasicNameValuePair("auth", 
					this.owner.interfaceManager.pinEncoder.encode(confirmPin) ) );

			// Create an Instance of the dismiss listener
			DialogInterface.OnClickListener DismissListener = 
					new WithdrawDismissListener2(this.owner);

			// The request list is local, so each click sends a fresh set of three parameters with
			// no leftovers.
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
			// A failed PIN check sends nothing and leaves the PIN dialog in place for another try.
			Context Context = this.owner.interfaceManager.getApplicationContext();
			CharSequence CharacterSequence = validationResult.getMessage();
			int Duration = Toast.LENGTH_LONG;

			Toast.makeText(Context, CharacterSequence, Duration).show();
		}
	}
	
}
