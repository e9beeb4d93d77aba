/*
 * Second UMEME step. It validates the typed amount and, if it passes, fills the owner's shared
 * request list with an intentpaybill request for the looked-up reference and the validated amount.
 * It then sends the request so that a PIN dialog handled by UmemePinListener follows. A rejected
 * amount shows the validator's message as a toast and sends nothing.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class UmemeAmountListener
    implements android.content.DialogInterface.OnClickListener
{

    private UmemePayment owner;
    private String reference;

    UmemeAmountListener(UmemePayment payment, String reference)
    {
        owner = payment;
        this.reference = reference;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        // Cleared first so the validatebillercustomer pairs from the lookup step are not sent
        // again with this request.
        owner.requestParams.clear();
        String amount = owner.manager.getDialogBuilder().getInput().getText().toString();
        ValidationResult result = TransactionMenu.validateAmount(amount);
        if(result.getCode().intValue() == 0)
        {
            owner.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "intentpaybill"));
            owner.requestParams.add(new BasicNameValuePair("biller", "UMEME"));
            owner.requestParams.add(new BasicNameValuePair("reference", reference));
            // The amount sent is the validator's message, not the raw field text.
            owner.requestParams.add(new BasicNameValuePair("amount", result.getMessage()));
            UmemePinListener pinListener = new UmemePinListener(owner, reference);
            // Opens the PIN dialog for a number; the last argument is true here, unlike the
            // amount step.
            owner.manager.sendRequest(owner.manager.getDialogBuilder(), owner.requestParams, pinListener, "Enter your Zuri Pay PIN", "Enter your Zuri Pay PIN", "Continue", true, true, InputType.TYPE_CLASS_NUMBER, true);
            return;
        } else
        {
            Toast.makeText(owner.manager.getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
    }
}
