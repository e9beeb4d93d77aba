/*
 * Click handler given to sendRequest after a balance request; it dismisses the shared dialog held
 * by the menu's dialog builder.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;

final class BalanceDismissListener2 implements DialogInterface.OnClickListener
{
	private BalanceMenu menu;
	
	BalanceDismissListener2(BalanceMenu menu)
	{
		this.menu = menu;
	}

	public final void onClick(DialogInterface dialog, int which) {
		menu.manager.getDialogBuilder().getDialog().dismiss();
	}
}
