/*
 * Starts a DSTV or GOtv payment when Next is pressed. It maps the chosen bouquet label to a biller
 * code and validates the reference, then the amount. On success it fills the fragment's
 * requestParams with an intent request, prepares the dialog with a DstvPinDialogListener that
 * keeps the reference, and sends the request. A failed check shows the validator's message as a
 * long toast.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class DstvNextClickListener implements View.OnClickListener {
    private DstvFragment fragment;

    DstvNextClickListener(DstvFragment dstvFragment) {
        fragment = dstvFragment;
    }

    @Override
    public final void onClick(View view) {
        String reference = fragment.referenceInput.getText().toString();
        String amount = fragment.amountInput.getText().toString();
        // This stays empty when the label matches none of the branches below, and an empty bouquet
        // value is then sent.
        String bouquetCode = "";
        String bouquet = fragment.bouquetSpinner.getSelectedItem().toString();
        // Map the bouquet label to the code the biller expects
        if (bouquet.equals("Premium")) {
            bouquetCode = "1";
        } else if (bouquet.equals("Compact Plus")) {
            bouquetCode = "2";
        } else if (bouquet.equals("Compact")) {
            bouquetCode = "3";
        } else if (bouquet.equals("Family")) {
            bouquetCode = "4";
        } else if (bouquet.equals("Access")) {
            bouquetCode = "5";
        } else if (bouquet.equals("Box Office")) {
            // Codes do not follow label order: Box Office maps to 8, while GOtv Plus maps to 6 and
            // GOtv to 7.
            bouquetCode = "8";
        } else if (bouquet.equals("GOtv Plus")) {
            bouquetCode = "6";
        } else if (bouquet.equals("GOtv Lite 3")) {
            bouquetCode = "9";
        } else if (bouquet.equals("GOtv Lite 1")) {
            bouquetCode = "10";
        } else if (bouquet.equals("GOtv Lite 12")) {
            bouquetCode = "11";
        } else if (bouquet.equals("GOtv")) {
            bouquetCode = "7";
        } else if (bouquet.equals("GOtv Max")) {
            bouquetCode = "12";
        }
        ValidationResult referenceValidation = TransactionMenu.validateReferences(reference);
        if (referenceValidation.getCode().intValue() == 0) {
            // Cleared once the reference passes but before the amount check, so a failed amount
            // still leaves the list empty.
            fragment.requestParams.clear();
            ValidationResult amountValidation = TransactionMenu.validateAmount(amount);
            if (amountValidation.getCode().intValue() == 0) {
                fragment.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "intentpaybill"));
                fragment.requestParams.add(new BasicNameValuePair("biller", "DSTV"));
                fragment.requestParams.add(new BasicNameValuePair("reference", reference));
                fragment.requestParams.add(new BasicNameValuePair("bouquet", bouquetCode));
                // On success, the validator's message rather than the raw field text is sent as
                // the amount.
                fragment.requestParams.add(new BasicNameValuePair("amount", amountValidation.getMessage()));
                DstvPinDialogListener pinListener = new DstvPinDialogListener(fragment, reference);
                fragment.getManager().getDialogBuilder().build("DSTV / GoTv", "Welcome to DSTV Payments", "Please enter your DSTV / GoTv Card Number", R.layout.dialog, true, pinListener, InputType.TYPE_CLASS_NUMBER, false);
                // The same pinListener is handed to build and to this request.
                fragment.getManager().sendRequest(fragment.getManager().getDialogBuilder(), fragment.requestParams, pinListener, "Enter your Airtel Money PIN", "Enter your Airtel Money PIN", "Continue", true, true, InputType.TYPE_CLASS_NUMBER, true);
                // Returns here so neither error toast runs.
                return;
            }
            Toast.makeText(fragment.getManager().getApplicationContext(), amountValidation.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        // Reached only when the reference fails, so nothing was cleared or sent.
        Toast.makeText(fragment.getManager().getApplicationContext(), referenceValidation.getMessage(), Toast.LENGTH_LONG).show();
    }
}
