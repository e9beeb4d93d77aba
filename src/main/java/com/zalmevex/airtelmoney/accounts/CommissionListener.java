/*
 * Handles the confirm click on the commission PIN dialog. The typed PIN is read from the shared
 * dialog builder and checked with TransactionMenu.validatePin. If it passes, a VIEWCOMMISSION
 * request goes out with the PIN, encoded by manager.pinEncoder, as auth. A failed check sends
 * nothing and shows the validator's message as a long toast.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class CommissionListener implements DialogInterface.OnClickListener
{
	private CommissionMenu menu;
	
	CommissionListener(CommissionMenu menu)
	{
		this.menu = menu;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Cleared first so pairs from an earlier commission request are not sent again.
		menu.requestParams.clear();
		String pin = menu.manager.getDialogBuilder().getInput().getText().toString();
		ValidationResult r = TransactionMenu.validatePin(pin);
		// Code 0 means the PIN passed; any other code skips the request and only shows the
		// message.
		if (r.getCode().intValue() == 0)
		{			
			menu.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "VIEWCOMMISSION"));
			menu.requestParams.add(new BasicNameValuePair("auth", menu.manager.pinEncoder.encode(pin)));	

			DialogInterface.OnClickListener dismisslistener = new CommissionDismissListener(menu);
			menu.manager.sendRequest(menu.manager.getDialogBuilder(), menu.requestParams, dismisslistener, "Success", "Thank you for choosing Airtel Money...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
		}
		else
		{
			Toast.makeText(menu.manager.getApplicationContext(), r.getMessage(), Toast.LENGTH_LONG).show();
		}		
	}	
}
