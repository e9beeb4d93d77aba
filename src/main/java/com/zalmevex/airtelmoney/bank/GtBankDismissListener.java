/*
 * Dismisses the dialog the GTBANK owner's shared builder returns; GtBankPinListener passes it to
 * sendRequest with the success texts.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;

final class GtBankDismissListener implements DialogInterface.OnClickListener {
	private GtBank owner;

	GtBankDismissListener(GtBank owner) {
		 
		this.owner = owner;
	}
	@Override
	public final void onClick(DialogInterface dialog, int whichButton){
		owner.interfaceManager.getDialogBuilder().getDialog().dismiss();
	}
}
