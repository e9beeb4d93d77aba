/*
 * Handles the PIN dialog's button in the DSTV flow. It validates the typed PIN and, if it passes,
 * replaces the fragment's requestParams with a confirmpaybill request for the saved reference and
 * sends it, with DstvDoneListener handling the success dialog. An invalid PIN shows a long toast.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class DstvPinDialogListener implements DialogInterface.OnClickListener {
    private DstvFragment fragment;
    private String reference;

    DstvPinDialogListener(DstvFragment fragment, String reference) {
        this.fragment = fragment;
        this.reference = reference;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Cleared before the PIN check, so an invalid PIN still drops the intent-step pairs.
        this.fragment.requestParams.clear();
        // The PIN is read from the dialog builder's input field.
        String pin = this.fragment.getManager().getDialogBuilder().getInput().getText().toString();
        ValidationResult pinRes = TransactionMenu.validatePin(pin);
        if (pinRes.getCode().intValue() == 0) {
            // Only biller, reference, initid and the encoded PIN go out here; bouquet and amount
            // belong to the intent step.
            this.fragment.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "confirmpaybill"));
            this.fragment.requestParams.add(new BasicNameValuePair("biller", "DSTV"));
            this.fragment.requestParams.add(new BasicNameValuePair("reference", reference));
            this.fragment.requestParams.add(new BasicNameValuePair("initid", this.fragment.getManager().getInitId()));
            this.fragment.requestParams.add(new BasicNameValuePair("auth", this.fragment.getManager().pinEncoder.encode(pin)));
            DstvDoneListener doneListener = new DstvDoneListener(this.fragment);
            this.fragment.getManager().sendRequest(this.fragment.getManager().getDialogBuilder(), this.fragment.requestParams, doneListener, "Success", "Thank you for choosing Airtel Money...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
            return;
        }
        Toast.makeText(this.fragment.getManager().getApplicationContext(), pinRes.getMessage(), Toast.LENGTH_LONG).show();
    }
}
