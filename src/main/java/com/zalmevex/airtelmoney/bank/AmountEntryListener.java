/*
 * Click handler for the amount step; it carries the account number captured earlier and forwards
 * both it and the handler to BankOfAfrica.handleAmountEntry.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;

final class AmountEntryListener
    implements android.content.DialogInterface.OnClickListener
{

    private BankOfAfrica handler;
    /**
     * Fixed at construction, so every click passes the same account number.
     */
    private String accountNumber;

    AmountEntryListener(BankOfAfrica bankofafrica, String accountNumber)
    {
        handler = bankofafrica;
        this.accountNumber = accountNumber;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        BankOfAfrica.handleAmountEntry(handler, accountNumber);
    }
}
