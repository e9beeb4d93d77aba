/*
 * Closes the dialog that the parent's manager's dialog builder currently holds; it is the OK
 * handler at the end of the StarTimes flow.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;

final class StarTimesDismissListener implements
		android.content.DialogInterface.OnClickListener {

	private StarTimesFlow parent;
	StarTimesDismissListener(StarTimesFlow parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int id) {

		parent.manager.getDialogBuilder().getDialog().dismiss();
	}

	

}
