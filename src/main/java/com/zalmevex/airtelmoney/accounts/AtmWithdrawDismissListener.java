/*
 * Closes the ATM withdraw success dialog by dismissing whichever dialog the owner's shared dialog
 * builder holds when OK is clicked, not the callback's argument.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;

final class AtmWithdrawDismissListener implements DialogInterface.OnClickListener
{
	
	private Withdraw owner;

	AtmWithdrawDismissListener(Withdraw owner)
	{
		this.owner = owner;
	}


	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// Dismiss The Success Dialog Window
		this.owner.interfaceManager.getDialogBuilder().getDialog().dismiss();
	}

}
