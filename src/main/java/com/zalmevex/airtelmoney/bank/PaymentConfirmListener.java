package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;

final class PaymentConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    private BankOfAfrica handler;
    private String reference;

    /**
     * Keeps the reference. Each click passes it to access$200 together with the fixed value
     * "200001".
     */
    PaymentConfirmListener(BankOfAfrica bankofafrica, String reference)
    {
        handler = bankofafrica;
        this.reference = reference;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        BankOfAfrica.access$200(handler, "200001", reference);
    }
}
