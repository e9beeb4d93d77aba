/*
 * Click handler given to sendRequest after the secret-word registration; it dismisses the shared
 * dialog.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;

final class RegisterSecretDismissListener implements DialogInterface.OnClickListener
{
	private AccountMenu menu;
	
	RegisterSecretDismissListener(AccountMenu menu)
	{
		this.menu = menu;
	}

	public final void onClick(DialogInterface dialog, int which) {
		menu.manager.getDialogBuilder().getDialog().dismiss();
	}
}
