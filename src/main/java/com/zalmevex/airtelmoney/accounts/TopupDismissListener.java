/*
 * Click handler given to sendRequest after the buyair request; it dismisses the shared dialog.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;

final class TopupDismissListener implements DialogInterface.OnClickListener
{
	private TopupMenu menu;
	
	TopupDismissListener(TopupMenu menu)
	{
		this.menu = menu;
	}

	public final void onClick(DialogInterface dialog, int which) {
		menu.manager.getDialogBuilder().getDialog().dismiss();
	}
}
