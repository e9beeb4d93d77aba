/*
 * Starts a Bima payment when Next is pressed. It reads the reference and amount, prepares the
 * dialog with a BimaConfirmListener holding those values, and sends the intent request that leads
 * to the PIN prompt.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.text.InputType;
import android.view.View;

import com.zalmevex.airtelmoney.R;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

final class BimaNextClickListener implements View.OnClickListener {
    private BimaFragment fragment;

    BimaNextClickListener(BimaFragment bimaFragment) {
        fragment = bimaFragment;
    }

    @Override
    public final void onClick(View v) {
        String reference = fragment.referenceInput.getText().toString();
        String amount = fragment.amountInput.getText().toString();
        BimaConfirmListener confirmListener = new BimaConfirmListener(fragment, reference, amount);
        fragment.getManager().getDialogBuilder().build("Send Money", "Send Money Lookup Details", "Do you want to continue??", R.layout.dialog, true, confirmListener, InputType.TYPE_CLASS_NUMBER, true);
        // A fresh list on each click keeps pairs from an earlier attempt out of this request.
        fragment.requestParams = new ArrayList();
        fragment.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "intentpaybill"));
        fragment.requestParams.add(new BasicNameValuePair("biller", "450004"));
        fragment.requestParams.add(new BasicNameValuePair("reference", reference));
        fragment.requestParams.add(new BasicNameValuePair("amount", amount));
        // No checks run before this request; the reference and amount are only validated when the
        // PIN dialog's button reaches BimaConfirmListener.
        fragment.getManager().sendRequest(fragment.getManager().getDialogBuilder(), fragment.requestParams, confirmListener, "Enter your Airtel Money PIN", "Enter your Airtel Money PIN", "Continue", true, true, InputType.TYPE_CLASS_NUMBER, true);
    }
}
