package com.zalmevex.airtelmoney.accounts;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

/**
 * First step of the cash withdraw: checks the typed amount, then swaps the shared dialog for a PIN
 * prompt carrying that amount.
 */
final class CashWithdrawListener implements DialogInterface.OnClickListener
{
	// Reference to: Withdraw
	private Withdraw owner;

	// Constructor
	CashWithdrawListener(Withdraw owner)
	{
		this.owner = owner;
	}

	/**
	 * The input field read here belongs to the shared builder, so it must be read before
	 * build replaces the dialog.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// Validate The Amount
		ValidationResult validationResult = 
			TransactionMenu.validateAmount(
					this.owner.interfaceManager.getDialogBuilder().getInput().getText().toString());

		// Check that the Validation Status is 0 (valid)
		if(validationResult.getCode() == 0)
		{	
			// Set the Validation Success Message as the withdraw amount
			String Amount = validationResult.getMessage();
			
			// Create an Instance of WithdrawConfirmListener
			DialogInterface.OnClickListener theConfirmWithdrawListener = 
				new WithdrawConfirmListener(this.owner, Amount);

			// Confirm the user's pin
			this.owner.interfaceManager.getDialogBuilder().build(
					"Enter your Airtel Money PIN",
					"To Withdraw UGX " + Amount + " from your Airtel Money Account,",
					"Please enter your Airtel Money PIN",
					R.layout.dialog,
					true,
					theConfirmWithdrawListener,
					InputType.TYPE_CLASS_NUMBER,
					true);
			
			// Same build, icon, show order as the first dialog; the new dialog replaces the one
			// holding the amount.
			this.owner.interfaceManager.getDialogBuilder().getDialog().
				setIcon(android.R.drawable.ic_menu_info_details);
			this.owner.interfaceManager.getDialogBuilder().getDialog().show();
		}

		// Show the Validation Error Message for the Amount
		else
		{
			// On a failed check no new dialog is built and only a long toast with the validator's
			// message is shown.
			Context Context = this.owner.interfaceManager.getApplicationContext();
			CharSequence CharacterSequence = validationResult.getMessage();
			int Duration = Toast.LENGTH_LONG;

			Toast.makeText(Context, CharacterSequence, Duration).show();
		}
	}
	
}
