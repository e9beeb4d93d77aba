/*
 * Second DFCU step. It validates the typed amount and, when that passes, rebuilds the shared
 * dialog into a payment-reference prompt wired to a DfcuReferenceListener, which carries the
 * account number and the validated amount. In this flow the reference is asked for before any PIN
 * prompt. A failed check shows only a long toast of the validator's message and leaves the current
 * dialog as it is.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

final class DfcuAmountListener implements
        DialogInterface.OnClickListener {
    private DfcuTransfer transfer;
    /**
     * This is the account number accepted by DfcuAccountListener; it is passed on unchanged and
     * later sent as the recipient.
     */
    private String accountNumber;

    DfcuAmountListener(final DfcuTransfer transfer,
                       final String accountNumber) {
        this.transfer = transfer;
        this.accountNumber = accountNumber;
    }

    @Override
    public final void onClick(final DialogInterface dialog,
                        final int whichButton) {
        String amount = transfer.manager.getDialogBuilder().getInput().getText().toString();

        ValidationResult validationResult = TransactionMenu.validateAmount(amount);
        // As in the other banks, the validator's message is passed on here, not the raw entered
        // text.
        if (validationResult.getCode() == 0) {
            // Overwriting the local means DfcuReferenceListener puts the validator's output into
            // the amount parameter of the intent request it sends.
            amount = validationResult.getMessage();

            DfcuReferenceListener listener =
                    new DfcuReferenceListener(transfer, accountNumber, amount);

            // This dialog asks for text where every other prompt in this flow asks for a number.
            transfer.manager
                    .getDialogBuilder()
                    .build("DFCU Bank",
                            "Enter Payment Reference",
                            "Enter the Payment Reference",
                            R.layout.dialog,
                            true, listener, InputType.TYPE_CLASS_TEXT, false);

            transfer.manager.getDialogBuilder().getDialog()
                    .setIcon(android.R.drawable.ic_menu_info_details);
            transfer.manager.getDialogBuilder().getDialog().show();

        } else {
            Toast.makeText(transfer.manager.getApplicationContext(),
                    validationResult.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
