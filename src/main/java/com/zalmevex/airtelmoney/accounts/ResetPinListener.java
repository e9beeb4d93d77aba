/*
 * Handles the confirm click on the reset-PIN dialog. The typed secret word is checked with
 * validateReferences and, on code 0, sent as a ResetPinWithSecretWord request. The word goes in
 * the auth pair after passing through manager.pinEncoder, the same encoder the other flows apply
 * to PINs. A failed check shows the validator's message as a toast and sends nothing.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class ResetPinListener implements DialogInterface.OnClickListener
{
	private AccountMenu menu;
	
	ResetPinListener(AccountMenu menu)
	{
		this.menu = menu;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Cleared first so pairs from any earlier account flow are not sent with this request.
		menu.requestParams.clear();		
		String secretWord = menu.manager.getDialogBuilder().getInput().getText().toString();
		ValidationResult r = TransactionMenu.validateReferences(secretWord);
		if (r.getCode().intValue() == 0)
		{
			menu.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "ResetPinWithSecretWord"));
			menu.requestParams.add(new BasicNameValuePair("auth", menu.manager.pinEncoder.encode(secretWord)));			
			
			DialogInterface.OnClickListener dismisslistener = new ResetPinDismissListener(menu);
			menu.manager.sendRequest(menu.manager.getDialogBuilder(), menu.requestParams, dismisslistener, "Success", "Thank you for choosing Airtel Money...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
		}
		else
		{
			Toast.makeText(menu.manager.getApplicationContext(), r.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
