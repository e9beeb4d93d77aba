/*
 * Click listener that closes the dialog currently held by the parent's manager's dialog builder;
 * the parent is used only to reach that manager.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;

final class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
    private GenericBillPayment parent;

    DismissDialogListener(GenericBillPayment parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        parent.manager.getDialogBuilder().getDialog().dismiss();
    }
}
