/*
 * Forwards the amount dialog's click to TransactionMenu.onAmountEntered, along with the menu and
 * the reference captured at construction, so the reference carries over from the earlier step.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;

final class MobileBankingAmountListener
    implements android.content.DialogInterface.OnClickListener
{

    private TransactionMenu owner;
    private String reference;

    MobileBankingAmountListener(TransactionMenu transactionMenu, String reference)
    {
        owner = transactionMenu;
        this.reference = reference;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        TransactionMenu.onAmountEntered(owner, reference);
    }
}
