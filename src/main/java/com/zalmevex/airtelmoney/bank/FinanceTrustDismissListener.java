/*
 * Dismisses the dialog the Finance Trust owner's shared builder returns; FinanceTrustPinListener
 * passes it to sendRequest together with the success texts.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;

final class FinanceTrustDismissListener implements DialogInterface.OnClickListener {
	private FinanceTrustBank owner;

	FinanceTrustDismissListener(FinanceTrustBank owner) {
		 
		this.owner = owner;
	}
	@Override
	public final void onClick(DialogInterface dialog, int whichButton){
		this.owner.interfaceManager.getDialogBuilder().getDialog().dismiss();
	}
}
