/*
 * Dialog button handler that dismisses the feedback activity's current dialog and then finishes
 * that activity, closing the feedback screen.
 */
package com.zalmevex.airtelmoney;

import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener {
	
	private FeedBackActivity activity;
	
	ExitDialogListener(FeedBackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.getDialogBuilder().getDialog().dismiss();
		activity.finish();
	}
}
