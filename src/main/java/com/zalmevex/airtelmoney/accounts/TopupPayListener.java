/*
 * Final top-up step. It reads the PIN from the shared dialog and checks it with validatePin. On
 * code 0 it sends a buyair request with the recipient and amount fixed by the earlier steps and
 * the encoded PIN as auth. The reply's listener, TopupDismissListener, closes the dialog; a failed
 * PIN check shows the message as a toast and sends nothing.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class TopupPayListener implements DialogInterface.OnClickListener
{
	private TopupMenu menu;
	private String recipient, amount;
	
	TopupPayListener(TopupMenu menu, String recipient, String amount)
	{
		this.menu = menu;
		this.recipient = recipient;
		this.amount = amount;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Clearing drops the AirtimeLookup pairs added in the amount step, so only the buyair
		// pairs go out.
		menu.requestParams.clear();
		String pin = menu.manager.getDialogBuilder().getInput().getText().toString();
		ValidationResult r = TransactionMenu.validatePin(pin);
		if (r.getCode().intValue() == 0)
		{
			menu.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "buyair"));
			menu.requestParams.add(new BasicNameValuePair("recipient", recipient));
			menu.requestParams.add(new BasicNameValuePair("amount", amount));
			menu.requestParams.add(new BasicNameValuePair("auth", menu.manager.pinEncoder.encode(pin)));			
			
			DialogInterface.OnClickListener dismisslistener = new TopupDismissListener(menu);
			menu.manager.sendRequest(menu.manager.getDialogBuilder(), menu.requestParams, dismisslistener, "Success", "Thank you for choosing Airtel Money...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
		}
		else
		{
			Toast.makeText(menu.manager.getApplicationContext(), r.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
