/*
 * Closes the flow's shared dialog when the final acknowledgement button is clicked;
 * DfcuLookupListener hands it to sendRequest.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;

final class DfcuDoneListener implements
        DialogInterface.OnClickListener {
    private DfcuTransfer transfer;

    DfcuDoneListener(final DfcuTransfer transfer) {
        this.transfer = transfer;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int whichButton) {
        transfer.manager.getDialogBuilder().getDialog().dismiss();
    }
}
