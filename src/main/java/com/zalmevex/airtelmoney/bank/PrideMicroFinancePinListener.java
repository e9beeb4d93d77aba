/*
 * Holds the account number and validated amount from the amount step. On a click it forwards them
 * to PrideMicroFinanceBank.handlePaymentConfirm, which takes the amount before the account number.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;

final class PrideMicroFinancePinListener implements DialogInterface.OnClickListener {
	private PrideMicroFinanceBank owner;
	private String amount;
	private String accountNumber;

	PrideMicroFinancePinListener(PrideMicroFinanceBank owner, String accountNumber, String amount) {
        this.owner = owner;
        this.accountNumber = accountNumber;
        this.amount = amount;
    }
    @Override
    public final void onClick(DialogInterface dialog, int whichButton){
        PrideMicroFinanceBank.handlePaymentConfirm(owner, amount, accountNumber);
	}
}
