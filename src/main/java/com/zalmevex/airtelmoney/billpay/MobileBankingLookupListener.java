/*
 * Passes the click to TransactionMenu.onPinEntered with the menu, the fixed code "150005" and the
 * reference captured at construction, so the code is set here rather than by the menu.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;

final class MobileBankingLookupListener
    implements android.content.DialogInterface.OnClickListener
{

    private TransactionMenu owner;
    private String reference;

    MobileBankingLookupListener(TransactionMenu transactionMenu, String reference)
    {
        owner = transactionMenu;
        this.reference = reference;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        TransactionMenu.onPinEntered(owner, "150005", reference);
    }
}
