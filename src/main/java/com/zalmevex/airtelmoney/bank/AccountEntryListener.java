package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;

/**
 * Click handler for the account step. It forwards the click to BankOfAfrica.handleAccountEntry with the
 * stored instance.
 */
final class AccountEntryListener
    implements android.content.DialogInterface.OnClickListener
{

    private BankOfAfrica handler;

    AccountEntryListener(BankOfAfrica bankofafrica)
    {
        handler = bankofafrica;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        BankOfAfrica.handleAccountEntry(handler);
    }
}
