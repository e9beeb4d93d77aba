/*
 * Click handler given to sendRequest after a commission request; it dismisses the shared dialog
 * held by the menu's dialog builder.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;

final class CommissionDismissListener implements DialogInterface.OnClickListener
{
	private CommissionMenu menu;
	
	CommissionDismissListener(CommissionMenu menu)
	{
		this.menu = menu;
	}

	public final void onClick(DialogInterface dialog, int which) {
		menu.manager.getDialogBuilder().getDialog().dismiss();
	}
}
