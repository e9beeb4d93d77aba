/*
 * Click handler given to sendRequest after the alternate-number request; it dismisses the shared
 * dialog.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;

final class SetAlternateDismissListener implements DialogInterface.OnClickListener
{
	private AccountMenu menu;
	
	SetAlternateDismissListener(AccountMenu menu)
	{
		this.menu = menu;
	}

	public final void onClick(DialogInterface dialog, int which) {
		menu.manager.getDialogBuilder().getDialog().dismiss();
	}
}
