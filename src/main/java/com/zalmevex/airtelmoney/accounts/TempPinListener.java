/*
 * Click handler passed to sendRequest by requestTempPin; it dismisses the shared dialog and sends
 * nothing further.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;

final class TempPinListener implements DialogInterface.OnClickListener
{
	private AccountMenu menu;
	
	TempPinListener(AccountMenu menu)
	{
		this.menu = menu;
	}

	public final void onClick(DialogInterface dialog, int which) {
		menu.manager.getDialogBuilder().getDialog().dismiss();
	}
}
