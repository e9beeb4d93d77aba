/*
 * Dismisses the dialog that the Pride Micro Finance owner's shared builder returns;
 * handlePaymentConfirm passes it to sendRequest with the success texts.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;

final class PrideMicroFinanceDismissListener implements DialogInterface.OnClickListener {
	private PrideMicroFinanceBank owner;

	PrideMicroFinanceDismissListener(PrideMicroFinanceBank owner) {
		 
		this.owner = owner;
	}
	@Override
	public final void onClick(DialogInterface dialog, int whichButton){
		owner.interfaceManager.getDialogBuilder().getDialog().dismiss();
	}
}
