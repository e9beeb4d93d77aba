package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;

/**
 * Closes the result dialog shown after the re-auth request.
 */
final class DstvDismissListener implements DialogInterface.OnClickListener
{
	
	// Reference to: DstvMenu
	private DstvMenu owner;
	
	// Constructor
	DstvDismissListener(DstvMenu owner)
	{
		this.owner = owner;
	}

	/**
	 * Acts on the builder's current dialog rather than the argument.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// Dismiss The Success Dialog Window
		this.owner.interfaceManager.getDialogBuilder().getDialog().dismiss();
	}
	
}
