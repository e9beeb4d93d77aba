/*
 * Last UNEB step. It validates the typed PIN and, if it passes, puts a confirmpaybill request into
 * the owner's list, carrying the reference, the manager's init id and the PIN as returned by
 * pinEncoder. It then sends the request with a UnebDismissListener for the result dialog. A
 * rejected PIN shows a toast.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class UnebPinListener
    implements android.content.DialogInterface.OnClickListener
{

    private UnebPayment owner;
    private String reference;

    UnebPinListener(UnebPayment payment, String reference)
    {
        owner = payment;
        this.reference = reference;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        // Cleared before validation, so a rejected PIN leaves no intentpaybill pairs in the list.
        owner.requestParams.clear();
        String pin = owner.manager.getDialogBuilder().getInput().getText().toString();
        ValidationResult result = TransactionMenu.validatePin(pin);
        if(result.getCode().intValue() == 0)
        {
            owner.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "confirmpaybill"));
            owner.requestParams.add(new BasicNameValuePair("biller", "UNEB"));
            owner.requestParams.add(new BasicNameValuePair("reference", reference));
            // The init id is read from the manager when the button is pressed; this listener
            // stores only the reference.
            owner.requestParams.add(new BasicNameValuePair("initid", owner.manager.getInitId()));
            owner.requestParams.add(new BasicNameValuePair("auth", owner.manager.pinEncoder.encode(pin)));
            UnebDismissListener dismissListener = new UnebDismissListener(owner);
            owner.manager.sendRequest(owner.manager.getDialogBuilder(), owner.requestParams, dismissListener, "Success", "Thank you for choosing Zuri Pay...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
            return;
        } else
        {
            Toast.makeText(owner.manager.getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
    }
}
