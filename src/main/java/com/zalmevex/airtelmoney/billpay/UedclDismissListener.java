/*
 * Closes the dialog that the parent's manager's dialog builder currently holds; it is the OK
 * handler that ends the UEDCL flow.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;

final class UedclDismissListener implements
		android.content.DialogInterface.OnClickListener {

	private UedclFlow parent;

	UedclDismissListener(UedclFlow parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int id) {

		parent.manager.getDialogBuilder().getDialog().dismiss();
	}

}
