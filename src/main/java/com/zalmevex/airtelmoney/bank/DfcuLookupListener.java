/*
 * Last DFCU step. It validates the PIN read from the shared builder's input and, if that passes,
 * fills the shared parameters with a confirmmobilebanking request. The request carries the biller
 * value, the recipient account, the reference, the manager's init id and the encoded PIN, and is
 * sent with a DfcuDoneListener. A failed PIN gives only a long toast and sends nothing.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class DfcuLookupListener implements
        DialogInterface.OnClickListener {
    private DfcuTransfer transfer;
    /**
     * This is the account number from the first step, passed in by DfcuReferenceListener and sent
     * here as recipient.
     */
    private String recipient;
    private String reference;

    DfcuLookupListener(final DfcuTransfer transfer,
                  final String recipient, final String reference) {
        this.transfer = transfer;
        this.recipient = recipient;
        this.reference = reference;
    }

    @Override
    public final void onClick(final DialogInterface dialog,
                        final int whichButton) {
        // This is the same literal that DfcuReferenceListener sends as biller in its intent
        // request, so the two requests name the same biller only while both literals match.
        String biller = "230100";

        // The list is cleared before validation, so a rejected PIN leaves whatever list
        // DfcuReferenceListener installed empty.
        transfer.requestParams.clear();

        String pin = transfer.manager.getDialogBuilder().getInput().getText().toString();

        ValidationResult validationResult = TransactionMenu.validatePin(pin);

        if (validationResult.getCode() == 0) {
            transfer.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "confirmmobilebanking"));
            transfer.requestParams.add(new BasicNameValuePair("biller", biller));
            transfer.requestParams.add(new BasicNameValuePair("recipient", recipient));
            transfer.requestParams.add(new BasicNameValuePair("reference", reference));
            // The init id comes from the manager rather than from this flow's fields; the amount
            // is not part of this request and was sent only in the intent request.
            transfer.requestParams.add(new BasicNameValuePair("initid", transfer.manager.getInitId()));
            transfer.requestParams.add(new BasicNameValuePair("auth", transfer.manager.pinEncoder.encode(pin)));


            // This listener receives the final acknowledgement click and closes the shared dialog.
            DfcuDoneListener listener = new DfcuDoneListener(transfer);

            transfer.manager
                    .sendRequest(transfer.manager.getDialogBuilder(),
                            transfer.requestParams,
                            listener, "Success",
                            "Thank you for choosing Pocket Wallet...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
        } else {
            Toast.makeText(transfer.manager.getApplicationContext(),
                    validationResult.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
