/*
 * First step of setting an alternate number. It checks the typed number with validateMsisdn. On
 * code 0 it rebuilds the shared dialog as a numeric PIN prompt wired to a
 * SetAlternateConfirmListener holding that number. Nothing is sent here; a failed check shows the
 * validator's message as a toast.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

final class SetAlternateListener implements DialogInterface.OnClickListener
{
	private AccountMenu menu;
	
	SetAlternateListener(AccountMenu menu)
	{
		this.menu = menu;
	}

	public final void onClick(DialogInterface dialog, int which) {
		String alternateNumber = menu.manager.getDialogBuilder().getInput().getText().toString();
		ValidationResult r = TransactionMenu.validateMsisdn(alternateNumber);
		if (r.getCode().intValue() == 0)
		{
			// The number is captured now because the next read of the shared input returns the
			// PIN.
			DialogInterface.OnClickListener confirmlistener = new SetAlternateConfirmListener(menu, alternateNumber);			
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
