/*
 * Handles the first KCCA dialog and picks one of two paths by the length of the typed reference.
 * Both paths validate the reference with TransactionMenu.validateReferences; a failure shows the
 * validator's message as a toast and stops. A reference shorter than 13 characters gets a
 * validatebillercustomer lookup, followed by an amount dialog handled by KccaAmountListener. A
 * longer one skips both and sends intentpaybill at once, so its PIN is handled by
 * KccaAutoPinListener.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class KccaReferenceListener
    implements android.content.DialogInterface.OnClickListener
{

    private KccaPayment owner;

    KccaReferenceListener(KccaPayment payment)
    {
        owner = payment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        // Emptied first so that pairs from any earlier KCCA request on this owner are not sent
        // again.
        owner.requestParams.clear();
        String reference = owner.manager.getDialogBuilder().getInput().getText().toString();
        // References of 13 or more characters skip the customer lookup and go straight to PIN entry
        if(reference.length() >= 13)
        {
            // The length is tested before validation, so both branches still apply the same
            // reference check.
            ValidationResult result = TransactionMenu.validateReferences(reference);
            if(result.getCode().intValue() == 0)
            {
                owner.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "intentpaybill"));
                owner.requestParams.add(new BasicNameValuePair("biller", "KCCA"));
                owner.requestParams.add(new BasicNameValuePair("reference", reference));
                // This path sends the fixed amount string "1" instead of an amount typed by the
                // user, because no amount dialog is shown here.
                owner.requestParams.add(new BasicNameValuePair("amount", "1"));
                KccaAutoPinListener autoPinListener = new KccaAutoPinListener(owner, reference);
                owner.manager.sendRequest(owner.manager.getDialogBuilder(), owner.requestParams, autoPinListener, "Enter your Zuri Pay PIN", "Enter your Zuri Pay PIN", "Continue", true, true, InputType.TYPE_CLASS_NUMBER, true);
                return;
            } else
            {
                Toast.makeText(owner.manager.getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }
        } else
        {
            // For example, a 12-character reference lands here, while a 13-character one takes the
            // branch above.
            ValidationResult lookupResult = TransactionMenu.validateReferences(reference);
            if(lookupResult.getCode().intValue() == 0)
            {
                owner.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "validatebillercustomer"));
                owner.requestParams.add(new BasicNameValuePair("biller", "KCCA"));
                owner.requestParams.add(new BasicNameValuePair("reference", reference));
                KccaAmountListener amountListener = new KccaAmountListener(owner, reference);
                // Sends the lookup and asks for an amount, which may have decimals.
                owner.manager.sendRequest(owner.manager.getDialogBuilder(), owner.requestParams, amountListener, "Enter payment Amount", "Enter the Amount you want to pay", "Continue", true, true, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);
                return;
            } else
            {
                // The toast shows the validator's own message, and the dialog flow stops here.
                Toast.makeText(owner.manager.getApplicationContext(), lookupResult.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }
        }
    }
}
