/*
 * Second MTN transfer step. It validates the typed amount and, if it passes, rebuilds the shared
 * dialog to ask for a payment reference. It passes the recipient and the validated amount on to a
 * BillConfirmListener. No request is sent here, and unlike the bill listeners it leaves the
 * owner's request list untouched. A rejected amount shows a toast.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.shared.ValidationResult;

final class MtnAmountListener
    implements android.content.DialogInterface.OnClickListener
{

    private MtnTransfer owner;
    private String recipient;

    MtnAmountListener(MtnTransfer transfer, String recipient)
    {
        owner = transfer;
        // Holds the recipient number entered in the previous dialog.
        this.recipient = recipient;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        String amount = owner.manager.getDialogBuilder().getInput().getText().toString();
        ValidationResult result = TransactionMenu.validateAmount(amount);
        if(result.getCode().intValue() == 0)
        {
            // The validator's message, not the raw input, is what gets passed on as the amount.
            BillConfirmListener confirmListener = new BillConfirmListener(owner, recipient, result.getMessage());
            // The reference dialog takes text, while the number and amount dialogs take numbers.
            owner.manager.getDialogBuilder().build("MTN", "Enter Payment Reference", "Enter the Payment Reference", com.zalmevex.airtelmoney.R.layout.dialog, true, confirmListener, InputType.TYPE_CLASS_TEXT, false);
            owner.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
            owner.manager.getDialogBuilder().getDialog().show();
            return;
        } else
        {
            Toast.makeText(owner.manager.getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
    }
}
