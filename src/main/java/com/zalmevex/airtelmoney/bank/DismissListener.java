/*
 * Click handler that closes the dialog held by the handler's interface manager's dialog builder,
 * looked up when the click happens rather than when the listener is made.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;

final class DismissListener
    implements android.content.DialogInterface.OnClickListener
{

    private BankOfAfrica handler;

    DismissListener(BankOfAfrica bankofafrica)
    {
        handler = bankofafrica;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        handler.interfaceManager.getDialogBuilder().getDialog().dismiss();
    }
}
