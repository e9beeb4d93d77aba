/*
 * Second step of secret-word registration. It runs on the PIN dialog that RegisterSecretListener
 * built and holds the secret word captured in the first step. After validatePin passes, it sends
 * RegisterSecretWord with the word as secretcode and the encoded PIN as auth, and hands a
 * RegisterSecretDismissListener to sendRequest. A failed check shows the message as a toast.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class RegisterSecretConfirmListener implements DialogInterface.OnClickListener
{
	private AccountMenu menu;
	/**
	 * Kept from the first dialog, because by now the shared input holds the PIN, not the word.
	 */
	private String secretCode;
	
	RegisterSecretConfirmListener(AccountMenu menu, String secretCode)
	{
		this.menu = menu;
		this.secretCode = secretCode;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Cleared before adding so only this request's three pairs are sent.
		menu.requestParams.clear();
		String pin = menu.manager.getDialogBuilder().getInput().getText().toString();
		ValidationResult r = TransactionMenu.validatePin(pin);
		if (r.getCode().intValue() == 0)
		{
			menu.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "RegisterSecretWord"));	
			menu.requestParams.add(new BasicNameValuePair("secretcode", secretCode));
			menu.requestParams.add(new BasicNameValuePair("auth", menu.manager.pinEncoder.encode(pin)));	

			DialogInterface.OnClickListener dismisslistener = new RegisterSecretDismissListener(menu);
			menu.manager.sendRequest(menu.manager.getDialogBuilder(), menu.requestParams, dismisslistener, "Success", "Thank you for choosing Airtel Money...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
		}
		else
		{
			Toast.makeText(menu.manager.getApplicationContext(), r.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
