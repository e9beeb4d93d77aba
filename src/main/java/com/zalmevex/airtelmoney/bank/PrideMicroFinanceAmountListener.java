/*
 * Forwards a click on the amount dialog to PrideMicroFinanceBank.handleAmountEntry, passing along
 * the account number captured when the account step created this listener.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;

final class PrideMicroFinanceAmountListener implements DialogInterface.OnClickListener {
	private PrideMicroFinanceBank owner;
	private String accountNumber;

	PrideMicroFinanceAmountListener(PrideMicroFinanceBank owner, String accountNumber) {
        this.owner = owner;
        this.accountNumber = accountNumber;
    }
    @Override
    public final void onClick(DialogInterface dialog, int whichButton){
        PrideMicroFinanceBank.handleAmountEntry(owner, accountNumber);
	}
}
