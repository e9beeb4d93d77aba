/*
 * When the user confirms the Standard Chartered success message, it closes the dialog the
 * manager's builder currently holds, which ends the transfer.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;

// Handler for when user dismisses the success message
final class StandardCharteredDismissClick implements DialogInterface.OnClickListener {
	private StandardCharteredTransfer owner;
	
	StandardCharteredDismissClick(StandardCharteredTransfer owner) {
		this.owner = owner;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.manager.getDialogBuilder().getDialog().dismiss();
	}
}
