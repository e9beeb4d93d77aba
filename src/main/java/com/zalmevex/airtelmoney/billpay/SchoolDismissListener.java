/*
 * Closes the dialog that the parent's manager's dialog builder currently holds; it is used as the
 * OK handler at the end of the school payment flow.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;

final class SchoolDismissListener implements DialogInterface.OnClickListener {

    SchoolDismissListener(SchoolPayFlow parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int id) {
    	parent.manager.getDialogBuilder().getDialog().dismiss();
    }

    private SchoolPayFlow parent;
}
