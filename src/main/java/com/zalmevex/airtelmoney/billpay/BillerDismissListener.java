/*
 * Closes whatever dialog the parent's manager's dialog builder currently holds, which ends the
 * generic biller flow when the OK button is clicked.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;

final class BillerDismissListener implements DialogInterface.OnClickListener {

	private BillerFlow parent;

    BillerDismissListener(BillerFlow parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int id) {
    	
     parent.manager.getDialogBuilder().getDialog().dismiss();
    }

}
