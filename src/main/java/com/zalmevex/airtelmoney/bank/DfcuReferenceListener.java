/*
 * Third DFCU step. It validates the payment reference and, on success, rebuilds the shared dialog
 * as a confirmation wired to a DfcuLookupListener. It then sends an intentmobilebanking request
 * with the biller, bank, recipient account, amount and reference. The same lookup listener goes
 * both into the built dialog and into sendRequest, together with texts asking for the PIN. That
 * listener reads the PIN from the builder's current input and sends the confirming request. A
 * failed check shows only a long toast.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

final class DfcuReferenceListener implements
        DialogInterface.OnClickListener {
    private DfcuTransfer transfer;
    private String accountNumber;
    private String amount;

    DfcuReferenceListener(final DfcuTransfer transfer,
                       final String accountNumber, final String amount) {
        this.transfer = transfer;
        this.accountNumber = accountNumber;
        this.amount = amount;
    }

    @Override
    public final void onClick(final DialogInterface dialog,
                        final int whichButton) {
        String reference = transfer.manager.getDialogBuilder().getInput().getText().toString();

        // The reference is checked with the same validator used for account numbers at the first
        // step.
        ValidationResult validationResult = TransactionMenu.validateReferences(reference);

        if (validationResult.getCode() == 0) {

            DfcuLookupListener listener =
                    new DfcuLookupListener(transfer, accountNumber, reference);

            transfer.manager
                    .getDialogBuilder()
                    .build("Send Money",
                            "Send Money Lookup Details",
                            "Do you want to continue??",
                            R.layout.dialog,
                            true, listener, InputType.TYPE_CLASS_NUMBER, true);
            // A fresh list replaces the shared one instead of clearing it. DfcuLookupListener
            // later clears whichever list is current before adding its own parameters.
            transfer.requestParams = new ArrayList();
            transfer.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "intentmobilebanking"));
            transfer.requestParams.add(new BasicNameValuePair("biller", "230100"));
            transfer.requestParams.add(new BasicNameValuePair("bank", "DFCU"));
            transfer.requestParams.add(new BasicNameValuePair("recipient", accountNumber));
            transfer.requestParams.add(new BasicNameValuePair("amount", amount));
            transfer.requestParams.add(new BasicNameValuePair("reference", reference));
            // This call receives the lookup listener, the PIN prompt texts and "Continue", so the
            // next click that reaches DfcuLookupListener is expected to carry the PIN.
            transfer.manager
                    .sendRequest(transfer.manager.getDialogBuilder(),
                            transfer.requestParams, listener,
                            "Enter your Pocket Wallet PIN",
                            "Enter your Pocket Wallet PIN", "Continue", true, true, InputType.TYPE_CLASS_NUMBER, true);
        } else {
            Toast.makeText(transfer.manager.getApplicationContext(),
                    validationResult.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
