/*
 * Handles the OK click on the first Barclays prompt. It reads the typed account number from the
 * shared dialog builder and checks it with TransactionMenu.validateReferences. On a zero result it
 * rebuilds that same builder into the amount prompt, wired to a BarclaysAmountListener that
 * carries the number. Any other result leaves the flow where it is and shows the validator's
 * message as a long toast.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

final class BarclaysAccountListener implements
        DialogInterface.OnClickListener {
    private BarclaysTransfer transfer;

    BarclaysAccountListener(final BarclaysTransfer transfer) {
        this.transfer = transfer;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int whichButton) {
        // This still reads the account dialog's input, because the builder is only rebuilt further
        // down; reading after the build would read the new empty field.
        String accountNumber = transfer.manager.getDialogBuilder().getInput().getText()
                .toString();

        ValidationResult validationResult = TransactionMenu.validateReferences(accountNumber);

        // Code 0 is the only passing result, and every other code ends at the toast.
        if (validationResult.getCode() == 0) {

            BarclaysAmountListener listener =
                    new BarclaysAmountListener(transfer, accountNumber);

            transfer.manager
                    .getDialogBuilder()
                    .build(
                            "BARCLAYS",
                            "Enter payment Amount",
                            "Enter the Amount you want to pay",
                            R.layout.dialog,
                            true, listener, InputType.TYPE_CLASS_NUMBER, false);
            transfer.manager.getDialogBuilder().getDialog().setIcon(
                    android.R.drawable.ic_menu_info_details);
            transfer.manager.getDialogBuilder().getDialog().show();
        } else {
            Toast.makeText(transfer.manager.getApplicationContext(),
                    validationResult.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
