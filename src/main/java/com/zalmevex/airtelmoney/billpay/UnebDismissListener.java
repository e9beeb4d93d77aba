/*
 * Closes the shared dialog of a UNEB payment when the success dialog's button is pressed, without
 * sending anything.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;

final class UnebDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    private UnebPayment owner;

    UnebDismissListener(UnebPayment payment)
    {
        owner = payment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        owner.manager.getDialogBuilder().getDialog().dismiss();
    }
}
