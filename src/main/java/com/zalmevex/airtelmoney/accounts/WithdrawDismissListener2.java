/*
 * Closes the cash withdraw success dialog through the Withdraw owner's shared builder, ignoring
 * the dialog handed to onClick.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;

final class WithdrawDismissListener2 implements DialogInterface.OnClickListener
{
	private Withdraw owner;

	WithdrawDismissListener2(Withdraw owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		this.owner.interfaceManager.getDialogBuilder().getDialog().dismiss();
	}
	
}
