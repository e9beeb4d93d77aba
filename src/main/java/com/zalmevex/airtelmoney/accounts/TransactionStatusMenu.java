/*
 * Opens the transaction-status check by building the shared dialog as a numeric transaction-id
 * prompt, wired to TransactionStatusListener, and showing it with an info icon.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;
import android.text.InputType;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.InterfaceManager;

public final class TransactionStatusMenu
{
	final InterfaceManager manager;
	public TransactionStatusMenu(InterfaceManager manager)
	{
		this.manager = manager;
	}

	public final void showTransactionStatus() {
		DialogInterface.OnClickListener listener = new TransactionStatusListener(this);	
		manager.getDialogBuilder().build("Transaction Status", "To check the status of a transaction,", "Please enter the Transaction Id", R.layout.dialog, true, listener, InputType.TYPE_CLASS_NUMBER, false);
		manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
		manager.getDialogBuilder().getDialog().show();
		// Asks the builder to show the keyboard once the dialog is visible; no other menu in this
		// package makes this call.
		manager.getDialogBuilder().showKeyboard(true);
	}
}
