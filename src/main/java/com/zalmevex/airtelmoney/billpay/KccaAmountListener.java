/*
 * Handles the button on the KCCA amount dialog. It reads the typed amount and checks it with
 * TransactionMenu.validateAmount. If the check passes, it fills the owning KccaPayment's shared
 * request list with an intentpaybill request and hands it to the manager, with a KccaPinListener
 * for the PIN dialog that follows. A failed check only shows the validator's message as a toast,
 * so nothing is sent.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class KccaAmountListener
    implements android.content.DialogInterface.OnClickListener
{

    private KccaPayment owner;
    private String reference;

    KccaAmountListener(KccaPayment payment, String reference)
    {
        owner = payment;
        this.reference = reference;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        // The list is shared by every KCCA step, so it is emptied first; otherwise the pairs from
        // the lookup request would still be in it when this request is built.
        owner.requestParams.clear();
        String amount = owner.manager.getDialogBuilder().getInput().getText().toString();
        ValidationResult result = TransactionMenu.validateAmount(amount);
        if(result.getCode().intValue() == 0)
        {
            owner.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "intentpaybill"));
            owner.requestParams.add(new BasicNameValuePair("biller", "KCCA"));
            owner.requestParams.add(new BasicNameValuePair("reference", reference));
            // On success the validator's message carries the amount that is sent, not the raw
            // field text.
            owner.requestParams.add(new BasicNameValuePair("amount", result.getMessage()));
            KccaPinListener pinListener = new KccaPinListener(owner, reference);
            // Opens the PIN dialog, which takes a number.
            owner.manager.sendRequest(owner.manager.getDialogBuilder(), owner.requestParams, pinListener, "Enter your Zuri Pay PIN", "Enter your Zuri Pay PIN", "Continue", true, true, InputType.TYPE_CLASS_NUMBER, true);
            return;
        } else
        {
            Toast.makeText(owner.manager.getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
    }
}
