/*
 * Dismisses the dialog the Housing Finance owner's shared builder returns;
 * HousingFinancePinListener passes it to sendRequest with the success texts.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;

final class HousingFinanceDismissListener implements DialogInterface.OnClickListener {
	private HousingFinanceBank owner;

	HousingFinanceDismissListener(HousingFinanceBank owner) {
		 
		this.owner = owner;
	}
	@Override
	public final void onClick(DialogInterface dialog, int whichButton){
		this.owner.interfaceManager.getDialogBuilder().getDialog().dismiss();
	}
}
