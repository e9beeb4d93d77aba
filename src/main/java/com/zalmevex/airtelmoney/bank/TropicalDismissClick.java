/*
 * When the user confirms the Tropical Bank success message, it closes the dialog the manager's
 * builder currently holds, which finishes that transfer.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;

// Handler for when user dismisses the success message
final class TropicalDismissClick implements DialogInterface.OnClickListener {
	private TropicalTransfer owner;
	
	TropicalDismissClick(TropicalTransfer owner) {
		this.owner = owner;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.manager.getDialogBuilder().getDialog().dismiss();
	}
}
