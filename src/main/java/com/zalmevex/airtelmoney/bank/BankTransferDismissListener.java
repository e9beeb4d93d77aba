/*
 * Dismisses the dialog that the PostbankTransfer owner's shared builder currently returns,
 * whenever its button is clicked.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;

final class BankTransferDismissListener implements DialogInterface.OnClickListener {
	private PostbankTransfer owner;

	BankTransferDismissListener(PostbankTransfer owner) {
		 
		this.owner = owner;
	}
	@Override
	public final void onClick(DialogInterface dialog, int whichButton){
		owner.manager.getDialogBuilder().getDialog().dismiss();
	}
}
