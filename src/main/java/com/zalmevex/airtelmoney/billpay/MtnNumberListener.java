/*
 * First MTN transfer step. It reads the typed mobile number and checks it with validateReferences,
 * the same check used for bill references. If the check passes, it rebuilds the shared dialog to
 * ask for an amount and hands the number to an MtnAmountListener. A failed check shows the
 * validator's message as a toast, and the flow stops there.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.shared.ValidationResult;

final class MtnNumberListener
    implements android.content.DialogInterface.OnClickListener
{

    private MtnTransfer owner;

    MtnNumberListener(MtnTransfer transfer)
    {
        owner = transfer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        // Local alias for the owner; both names refer to the same MtnTransfer.
        MtnTransfer transfer = owner;
        String number = owner.manager.getDialogBuilder().getInput().getText().toString();
        ValidationResult result = TransactionMenu.validateReferences(number);
        if(result.getCode().intValue() == 0)
        {
            MtnAmountListener amountListener = new MtnAmountListener(transfer, number);
            transfer.manager.getDialogBuilder().build("MTN", "Enter payment Amount", "Enter the Amount you want to send", com.zalmevex.airtelmoney.R.layout.dialog, true, amountListener, InputType.TYPE_CLASS_NUMBER, false);
            transfer.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
            transfer.manager.getDialogBuilder().getDialog().show();
            return;
        } else
        {
            Toast.makeText(transfer.manager.getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
    }
}
