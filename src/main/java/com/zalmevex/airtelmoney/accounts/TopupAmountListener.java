/*
 * Amount step of the airtime top-up. It reads the amount from the shared dialog and checks it with
 * validateAmount. On code 0 it sends an AirtimeLookup request for the number chosen earlier. The
 * listener passed to sendRequest is a TopupPayListener holding the recipient and amount, so the
 * PIN step reuses them without reading them again.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class TopupAmountListener implements DialogInterface.OnClickListener
{
	private TopupMenu menu;
	/**
	 * Number already checked by TopupMenu.topup; it is not read again from the dialog.
	 */
	private String number;
	
	TopupAmountListener(TopupMenu menu, String number)
	{
		this.menu = menu;
		this.number = number;
	}

	public final void onClick(DialogInterface dialog, int which) {
		String amount = menu.manager.getDialogBuilder().getInput().getText().toString();
		ValidationResult r = TransactionMenu.validateAmount(amount);
		if (r.getCode().intValue() == 0)
		{
			// On success the validator's message replaces the typed text, so the value sent here
			// and to TopupPayListener is the one validateAmount returned.
			amount = r.getMessage();
			menu.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "AirtimeLookup"));
			menu.requestParams.add(new BasicNameValuePair("recipient", number));
			menu.requestParams.add(new BasicNameValuePair("amount", amount));
			
			DialogInterface.OnClickListener confirmlistener = new TopupPayListener(menu, number, amount);					
			menu.manager.sendRequest(menu.manager.getDialogBuilder(), menu.requestParams, confirmlistener, "Enter your Airtel Money PIN", "Enter your Airtel Money PIN", "Continue", true, true, InputType.TYPE_CLASS_NUMBER, true);

			
		}
		else
		{
			Toast.makeText(menu.manager.getApplicationContext(), r.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
