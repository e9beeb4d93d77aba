/*
 * Closes the last-transactions result dialog. It dismisses the dialog that the TransactionsMenu's
 * shared builder holds at click time rather than the onClick argument.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;

final class TransactionsDismissListener implements DialogInterface.OnClickListener
{

	// Reference to: TransactionsMenu
	private TransactionsMenu owner;
	
	// Constructor
	TransactionsDismissListener(TransactionsMenu owner)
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
