/*
 * Closes the menu's shared dialog through its interfaceManager when pressed; it sends no request
 * and keeps no state besides the menu.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;

final class MobileBankingDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    private TransactionMenu owner;

    MobileBankingDismissListener(TransactionMenu transactionMenu)
    {
        owner = transactionMenu;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        owner.interfaceManager.getDialogBuilder().getDialog().dismiss();
    }
}
