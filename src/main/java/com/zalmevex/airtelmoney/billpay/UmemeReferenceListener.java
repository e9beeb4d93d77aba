/*
 * First UMEME step. It validates the typed reference or meter number with validateReferences. If
 * it passes, it sends a validatebillercustomer lookup and opens the amount dialog, handing the
 * reference to a UmemeAmountListener. Unlike the KCCA reference step, there is no length-based
 * shortcut, so every accepted reference goes through the lookup. A rejected one shows a toast.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class UmemeReferenceListener
    implements android.content.DialogInterface.OnClickListener
{

    private UmemePayment owner;

    UmemeReferenceListener(UmemePayment payment)
    {
        owner = payment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        // Emptied first so that pairs from any earlier UMEME request on this owner are not resent.
        owner.requestParams.clear();
        String reference = owner.manager.getDialogBuilder().getInput().getText().toString();
        ValidationResult result = TransactionMenu.validateReferences(reference);
        if(result.getCode().intValue() == 0)
        {
            owner.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "validatebillercustomer"));
            owner.requestParams.add(new BasicNameValuePair("biller", "UMEME"));
            owner.requestParams.add(new BasicNameValuePair("reference", reference));
            UmemeAmountListener amountListener = new UmemeAmountListener(owner, reference);
            // Sends the lookup and asks for an amount, which may have decimals.
            owner.manager.sendRequest(owner.manager.getDialogBuilder(), owner.requestParams, amountListener, "Enter payment Amount", "Enter the Amount you want to pay", "Continue", true, true, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);
            return;
        } else
        {
            Toast.makeText(owner.manager.getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
    }
}
