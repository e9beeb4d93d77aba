/*
 * Final step of the KCCA path for references of 13 or more characters. It reads the PIN and checks
 * it with TransactionMenu.validatePin. If the check passes, it puts a confirmpaybill request into
 * the owner's shared list, carrying the reference, the manager's init id and the PIN as returned
 * by pinEncoder. The manager then sends it, with a KccaDismissListener on the result dialog. A
 * rejected PIN shows a toast, and the list is left empty because it was cleared before the check.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class KccaAutoPinListener
    implements android.content.DialogInterface.OnClickListener
{

    private KccaPayment owner;
    private String reference;

    KccaAutoPinListener(KccaPayment payment, String reference)
    {
        owner = payment;
        this.reference = reference;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        owner.requestParams.clear();
        String pin = owner.manager.getDialogBuilder().getInput().getText().toString();
        ValidationResult result = TransactionMenu.validatePin(pin);
        if(result.getCode().intValue() == 0)
        {
            owner.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "confirmpaybill"));
            owner.requestParams.add(new BasicNameValuePair("biller", "KCCA"));
            owner.requestParams.add(new BasicNameValuePair("reference", reference));
            // The init id is read from the manager when the button is pressed; it is not stored in
            // this listener.
            owner.requestParams.add(new BasicNameValuePair("initid", owner.manager.getInitId()));
            // Only the encoded form of the PIN goes into the request; the raw text stays local to
            // this method.
            owner.requestParams.add(new BasicNameValuePair("auth", owner.manager.pinEncoder.encode(pin)));
            KccaDismissListener dismissListener = new KccaDismissListener(owner);
            owner.manager.sendRequest(owner.manager.getDialogBuilder(), owner.requestParams, dismissListener, "Success", "Thank you for choosing Zuri Pay...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
            return;
        } else
        {
            Toast.makeText(owner.manager.getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
    }
}
