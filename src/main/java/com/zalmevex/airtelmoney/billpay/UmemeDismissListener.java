/*
 * Closes the shared dialog of a UMEME payment when the success dialog's button is pressed; it
 * sends no request.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;

final class UmemeDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    private UmemePayment owner;

    UmemeDismissListener(UmemePayment payment)
    {
        owner = payment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        owner.manager.getDialogBuilder().getDialog().dismiss();
    }
}
