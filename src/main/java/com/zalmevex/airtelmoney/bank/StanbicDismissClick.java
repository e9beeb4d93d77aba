/*
 * When the user confirms the Stanbic success message, it closes the dialog the manager's builder
 * currently holds, which ends that flow.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;

// Handler for dismissing success message from Stanbic transfer
final class StanbicDismissClick implements DialogInterface.OnClickListener {
	private StanbicTransfer owner;

	StanbicDismissClick(StanbicTransfer owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int id) {
		owner.manager.getDialogBuilder().getDialog().dismiss();
	}
}
