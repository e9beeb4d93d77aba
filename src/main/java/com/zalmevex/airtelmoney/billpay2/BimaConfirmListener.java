/*
 * Handles the positive button of the PIN dialog in the Bima bill payment flow. It re-checks the
 * reference and amount that were captured when Next was pressed, then reads and checks the PIN.
 * Only when all three checks pass does it rebuild the fragment's shared requestParams as a confirm
 * request and send it through the manager, with BimaDoneListener handling the success dialog. Any
 * failed check shows a long toast and sends nothing.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

/**
 * BimaNextClickListener creates this listener with the reference and amount text read at that
 * click, so those are the values confirmed even if the fields change later.
 */
final class BimaConfirmListener implements DialogInterface.OnClickListener {
    private BimaFragment fragment;
    private String reference;
    private String amount;

    BimaConfirmListener(BimaFragment bimaFragment, String referenceNumber, String amountText) {
        fragment = bimaFragment;
        reference = referenceNumber;
        amount = amountText;
    }

    @Override
    public final void onClick( DialogInterface dialog, int which) {
        if (TransactionMenu.validateReferences(reference).getCode() == 0) {
            ValidationResult res = TransactionMenu.validateAmount(amount);
            if (res.getCode().intValue() == 0) {
                // The list is cleared only after both checks pass, so the intent-step pairs,
                // including amount, are dropped and not sent again.
                fragment.requestParams.clear();
                String pin = fragment.getManager().getDialogBuilder().getInput().getText().toString();
                ValidationResult pinRes = TransactionMenu.validatePin(pin);
                if (pinRes.getCode().intValue() == 0) {
                    fragment.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "confirmpaybill"));
                    fragment.requestParams.add(new BasicNameValuePair("biller", "450004"));
                    fragment.requestParams.add(new BasicNameValuePair("reference", reference));
                    fragment.requestParams.add(new BasicNameValuePair("initid", fragment.getManager().getInitId()));
                    fragment.requestParams.add(new BasicNameValuePair("auth", fragment.getManager().pinEncoder.encode(pin)));
                    BimaDoneListener doneListener = new BimaDoneListener(fragment);
                    fragment.getManager().sendRequest(fragment.getManager().getDialogBuilder(), fragment.requestParams, doneListener, "Success", "Thank you for choosing Airtel Money...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
                } else {
                    Toast.makeText(fragment.getManager().getApplicationContext(), pinRes.getMessage(), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(fragment.getActivity().getApplicationContext(), res.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else {
            // A fixed text is shown here rather than the validator's message.
            Toast.makeText(fragment.getActivity().getApplicationContext(), "Transaction Reference cannot be blank..", Toast.LENGTH_LONG).show();
        }
    }
}
