/*
 * Forwards a click on the Pride Micro Finance account-number dialog to
 * PrideMicroFinanceBank.handleAccountEntry, which validates the number and opens the next step.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;

final class PrideMicroFinanceAccountListener implements DialogInterface.OnClickListener {
	private PrideMicroFinanceBank owner;

	PrideMicroFinanceAccountListener(PrideMicroFinanceBank owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        PrideMicroFinanceBank.handleAccountEntry(owner);
    }
}
