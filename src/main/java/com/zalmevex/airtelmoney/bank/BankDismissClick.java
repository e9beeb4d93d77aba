package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;

// Handler for dismissing success message from Housing Finance Bank transfer
final class BankDismissClick implements DialogInterface.OnClickListener {
	private HousingFinanceBank owner;

	BankDismissClick(HousingFinanceBank owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.interfaceManager.getDialogBuilder().getDialog().dismiss();
	}
}
