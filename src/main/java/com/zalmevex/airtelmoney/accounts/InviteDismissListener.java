/*
 * Closes the invite result dialog by dismissing the InviteMenu builder's current dialog when OK is
 * pressed, whatever dialog the callback receives.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;

final class InviteDismissListener implements DialogInterface.OnClickListener
{

	// Reference to: InviteMenu
	private InviteMenu owner;
	
	// Constructor
	InviteDismissListener(InviteMenu owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// Dismiss The Success Dialog Window
		this.owner.interfaceManager.getDialogBuilder().getDialog().dismiss();
	}
	
}
