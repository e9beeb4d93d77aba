package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;

/**
 * Forwards the reference dialog click to the transaction menu's handler.
 */
final class MobileBankingReferenceListener
    implements android.content.DialogInterface.OnClickListener
{

    private TransactionMenu owner;

    MobileBankingReferenceListener(TransactionMenu transactionMenu)
    {
        owner = transactionMenu;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        // Delegates through the menu's access method, so the flow logic stays in the menu.
        TransactionMenu.access$000(owner);
    }
}
