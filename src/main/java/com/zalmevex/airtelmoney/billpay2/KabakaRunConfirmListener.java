/*
 * Runs as the dialog listener that kabakaIntent installs. It checks the reference and then the
 * amount captured when the intent was made. Only if both pass does it call kabakaConfirm with the
 * fixed biller value that kabakaIntent also sent.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.content.DialogInterface;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

final class KabakaRunConfirmListener implements DialogInterface.OnClickListener {

    private String reference;
    private  KabakaRunFragment owner;
    private String amount;

    KabakaRunConfirmListener(KabakaRunFragment owner, String reference, String amount) {

        this.owner = owner;
        this.reference = reference;
        this.amount = amount;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ValidationResult validation = TransactionMenu.validateReferences(reference);
        if (validation.getCode() == 0) {
            validation = TransactionMenu.validateAmount(amount);
            if (validation.getCode() == 0) {
                // The amount is only checked here, since kabakaConfirm does not send it, and this
                // biller literal must match the one in kabakaIntent.
                owner.kabakaConfirm("300300", reference);
            } else {
                Toast.makeText(owner.getActivity()
                                .getApplicationContext(), validation.getMessage(),
                        Toast.LENGTH_LONG).show();
            }
        } else {
            // A failed reference check shows this fixed text rather than the validator's own
            // message.
            Toast.makeText(owner.getActivity().getApplicationContext(),
                    "Transaction Reference cannot be blank..", Toast.LENGTH_LONG)
                    .show();
        }
    }
}
