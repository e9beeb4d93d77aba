/*
 * Closes the shared dialog of a KCCA payment when the success dialog's button is pressed, ending
 * the flow without sending anything.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;

final class KccaDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    private KccaPayment owner;

    KccaDismissListener(KccaPayment payment)
    {
        owner = payment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        owner.manager.getDialogBuilder().getDialog().dismiss();
    }
}
