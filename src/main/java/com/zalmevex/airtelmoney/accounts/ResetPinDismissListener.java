/*
 * Click handler given to sendRequest after the reset-PIN request; it dismisses the shared dialog.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;

final class ResetPinDismissListener implements DialogInterface.OnClickListener
{
	private AccountMenu menu;
	
	ResetPinDismissListener(AccountMenu menu)
	{
		this.menu = menu;
	}

	public final void onClick(DialogInterface dialog, int which) {
		menu.manager.getDialogBuilder().getDialog().dismiss();
	}
}
