/*
 * Second Barclays step. It validates the typed amount and, if that passes, rebuilds the shared
 * dialog into a PIN prompt that restates the transfer, passing the account number and amount on to
 * a BarclaysPinListener. On a failed check only a long toast with the validator's message appears,
 * and the current dialog is not rebuilt.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

final class BarclaysAmountListener implements
        DialogInterface.OnClickListener {
    private BarclaysTransfer transfer;
    /**
     * This is the account number accepted by BarclaysAccountListener; it is carried forward and
     * not checked again.
     */
    private String accountNumber;

    BarclaysAmountListener(final BarclaysTransfer transfer,
                         final String accountNumber) {
        this.transfer = transfer;
        this.accountNumber = accountNumber;
    }

    @Override
    public final void onClick(final DialogInterface dialog,
                        final int whichButton) {
        String amount = transfer.manager.getDialogBuilder().getInput().getText().toString();

        ValidationResult validationResult = TransactionMenu.validateAmount(amount);
        if (validationResult.getCode() == 0) {
            // The validator's message replaces the typed text, so the PIN prompt and the later
            // request both use what validateAmount returned.
            amount = validationResult.getMessage();

            BarclaysPinListener listener =
                    new BarclaysPinListener(transfer, accountNumber, amount);

            // For example, if validateAmount returns 5000 and the account is 12345, the prompt
            // reads "You are Moving UGX 5000 to BARCLAYS Account Number 12345.".
            transfer.manager
                    .getDialogBuilder()
                    .build("Enter PIN to Confirm",
                            "You are Moving UGX " + amount
                                    + " to BARCLAYS Account Number "
                                    + accountNumber + ".",
                            "Please enter your Pocket Wallet PIN",
                            R.layout.dialog,
                            true, listener, InputType.TYPE_CLASS_NUMBER, true);

            transfer.manager.getDialogBuilder().getDialog()
                    .setIcon(android.R.drawable.ic_menu_info_details);
            transfer.manager.getDialogBuilder().getDialog().show();

        } else {
            Toast.makeText(transfer.manager.getApplicationContext(),
                    validationResult.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
