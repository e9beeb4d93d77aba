/*
 * First step of the generic biller flow. It validates the amount typed into the shared input and,
 * on success, replaces the builder's dialog with the reference dialog wired to
 * BillerAmountListener and shows it. Invalid input only raises a toast.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.ValidationResult;

final class BillerStartListener implements    android.content.DialogInterface.OnClickListener {

    BillerStartListener(BillerFlow parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        String amount = parent.manager.getDialogBuilder().getInput().getText().toString();
        ValidationResult validationresult = TransactionMenu.validateAmount(amount);
        if (validationresult.getCode().intValue() == 0) {
            // The validation message, not the raw text, is carried forward as the amount to send.
            BillerAmountListener billeramountlistener = new BillerAmountListener(parent, validationresult.getMessage());
            parent.manager.getDialogBuilder().build(parent.title,
                    "Enter payment Reference", "Enter your Payment Reference",
                    R.layout.dialog, true, billeramountlistener, InputType.TYPE_CLASS_TEXT, false);
            // The icon is set on the newly built dialog, as BillerFlow does for the first one.
            parent.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
            parent.manager.getDialogBuilder().getDialog().show();
        } else {
            Toast.makeText(parent.manager.getApplicationContext(), validationresult.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private BillerFlow parent;
}
