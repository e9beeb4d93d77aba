/*
 * Second step of setting an alternate number. It runs on the PIN dialog that SetAlternateListener
 * built and holds the number validated in the first step. After validatePin passes, it sends
 * SetAlternateNumber with the number as recipient and the encoded PIN as auth, and passes a
 * SetAlternateDismissListener to sendRequest. A failed check shows the message as a toast.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class SetAlternateConfirmListener implements DialogInterface.OnClickListener
{
	private AccountMenu menu;
	/**
	 * Kept from the first dialog, because the shared input now holds the PIN, not the number.
	 */
	private String recipient;
	
	SetAlternateConfirmListener(AccountMenu menu, String recipient)
	{
		this.menu = menu;
		this.recipient = recipient;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Cleared before adding so only this request's three pairs are sent.
		menu.requestParams.clear();		
		String pin = menu.manager.getDialogBuilder().getInput().getText().toString();
		ValidationResult r = TransactionMenu.validatePin(pin);
		if (r.getCode().intValue() == 0)
		{
			menu.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "SetAlternateNumber"));	
			menu.requestParams.add(new BasicNameValuePair("recipient", recipient));
			menu.requestParams.add(new BasicNameValuePair("auth", menu.manager.pinEncoder.encode(pin)));	

			DialogInterface.OnClickListener dismisslistener = new SetAlternateDismissListener(menu);
			menu.manager.sendRequest(menu.manager.getDialogBuilder(), menu.requestParams, dismisslistener, "Success", "Thank you for choosing Airtel Money...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
		}
		else
		{
			Toast.makeText(menu.manager.getApplicationContext(), r.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
