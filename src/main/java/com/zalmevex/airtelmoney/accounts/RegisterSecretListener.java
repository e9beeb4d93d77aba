/*
 * First step of secret-word registration. It checks the typed word with validateReferences. If the
 * code is 0, it rebuilds the shared dialog as a numeric PIN prompt wired to a
 * RegisterSecretConfirmListener that carries the word forward. Nothing is sent here, and
 * requestParams is left untouched until the confirm step.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

final class RegisterSecretListener implements DialogInterface.OnClickListener
{
	private AccountMenu menu;
	
	RegisterSecretListener(AccountMenu menu)
	{
		this.menu = menu;
	}

	public final void onClick(DialogInterface dialog, int which) {
		String secretWord = menu.manager.getDialogBuilder().getInput().getText().toString();
		ValidationResult r = TransactionMenu.validateReferences(secretWord);
		if (r.getCode().intValue() == 0)
		{
			// The word is passed in now because the next read of the shared input returns the PIN
			// instead.
			DialogInterface.OnClickListener confirmlistener = new RegisterSecretConfirmListener(menu, secretWord);			
			menu.manager.getDialogBuilder().build("Set Alternate Number", "To set Alternate Number,", "Enter your Airtel Money PIN", 
			 R.layout.dialog, true, confirmlistener, InputType.TYPE_CLASS_NUMBER, true);		
			menu.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
			menu.manager.getDialogBuilder().getDialog().show();			
		}
		else
		{
			Toast.makeText(menu.manager.getApplicationContext(), r.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
