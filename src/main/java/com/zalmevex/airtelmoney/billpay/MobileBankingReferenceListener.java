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
        // Delegates to the menu's step method, so the flow logic stays in the menu.
        TransactionMenu.onPupilIdEntered(owner);
    }
}
