package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;

final class PaymentConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    private BankOfAfrica handler;
    private String accountNumber;

    /**
     * Keeps the account number. Each click passes it to handlePaymentConfirm together with the fixed value
     * "200001".
     */
    PaymentConfirmListener(BankOfAfrica bankofafrica, String accountNumber)
    {
        handler = bankofafrica;
        this.accountNumber = accountNumber;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        BankOfAfrica.handlePaymentConfirm(handler, "200001", accountNumber);
    }
}
